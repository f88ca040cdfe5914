/*
 * Exposes the access token read from the JSON key access_token, with no setter.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class LoginEntity {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

}
