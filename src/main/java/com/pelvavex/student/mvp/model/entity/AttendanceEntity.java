/*
 * Holds one lesson's attendance record, which Gson fills from JSON keys with the same names.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AttendanceEntity {

    @SerializedName("attendanceStatus")
    public int attendanceStatus; //考勤状态（0：待签到，1：已签到，2：请假，3：迟到，4：旷课，5：销假，6：补签，7：待审批）

    @SerializedName("teachTime")
    public String teachTime; //教学时间

    @SerializedName("teachContent")
    public String teachContent; //教学内容

    @SerializedName("lessionId")
    public long lessionId; //课id

    /**
     * Builds a new Gson on each call and maps the string onto this class; malformed JSON makes
     * Gson throw.
     */
    public static AttendanceEntity objectFromData(String str) {
        return new Gson().fromJson(str, AttendanceEntity.class);
    }


}
