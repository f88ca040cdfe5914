/*
 * Sign-in result holding one int read from the materials key.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SignResultEntity {

    @SerializedName("materials")
    public int materials;

}
