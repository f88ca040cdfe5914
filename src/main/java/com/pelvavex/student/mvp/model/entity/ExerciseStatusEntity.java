/*
 * Read-only answer to whether the user may do a paper, exposed only through getStatus.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 是否有权限做该套试题
 */

public class ExerciseStatusEntity{

    @SerializedName("status")
    private int status;          //1:如果有做题权限，0:如果没有

    public int  getStatus() {
        return status;
    }
}
