/*
 * One sign-in record: a date from attendanceDate and status text from attenResult.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SignRecordEntity {

    @SerializedName("attendanceDate")
    public String date;

    @SerializedName("attenResult")
    public String status;
}
