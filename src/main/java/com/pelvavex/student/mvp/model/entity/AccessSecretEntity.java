/*
 * Holds one string that Gson reads from the JSON field "info".
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class AccessSecretEntity {

    @SerializedName("info")
    public String accessSecret;

}
