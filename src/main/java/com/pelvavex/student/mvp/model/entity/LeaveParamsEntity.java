/*
 * Leave request body: sub-class id, reason, begin and end times, days and requester name.
 */
package com.pelvavex.student.mvp.model.entity;

public class LeaveParamsEntity {

    public long subClassId;
    public String reason;
    public long begin;
    public long end;
    public float leaveDays;
    public String memberName;        //	请假人

}
