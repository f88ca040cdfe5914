/*
 * One leave request read from JSON, with its times as longs, its duration as text and an approval
 * status code.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LeaveRecordEntity {

    /**
     * Four fields differ from their JSON keys: end, begin, createTime and memberName map to
     * endTime, startTime, requestTime and userName.
     */
    @SerializedName("end")
    public long endTime;//	结束时间

    @SerializedName("begin")
    public long startTime;//	开始时间

    /**
     * Kept as a string, so callers that need a number must parse it.
     */
    @SerializedName("leaveDays")
    public String leaveDays; //	请假时长

    @SerializedName("createTime")
    public long requestTime;//	请假时间

    @SerializedName("approvalStatus")
    public int approvalStatus; //	审核状态 0：待审核、1：拒绝、2：通过

    @SerializedName("reason")
    public String reason; //	请假原因

    @SerializedName("memberName")
    public String userName; //	请假人

    @SerializedName("approvalName")
    public String approvalName; //	审核人

    @SerializedName("approvalTime")
    public long approvalTime; //	审核时间

    /**
     * Parses with a new Gson on each call; malformed JSON makes Gson throw.
     */
    public static LeaveRecordEntity objectFromData(String str) {
        return new Gson().fromJson(str, LeaveRecordEntity.class);
    }
}
