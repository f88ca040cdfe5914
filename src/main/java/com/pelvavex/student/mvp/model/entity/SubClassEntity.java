/*
 * Describes one sub-class for display: location, teacher name and phone, schedule text, head image
 * and storage bucket, plus a list of sign records. JSON keys differ from the field names, so the
 * SerializedName values, not the Java names, must match the payload.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubClassEntity {

    /**
     * bucket : fasd
     * headImage : fadsf
     * classLocation : das
     * tel : 1231231
     * classId : 1231
     * className : 2313
     * teachderName : dsa
     * classDays : dsa
     */

    @SerializedName("bucket")
    private String bucketName;

    @SerializedName("headImage")
    private String headImgUrl;

    @SerializedName("classLocation")
    private String address;

    @SerializedName("tel")
    private String teacherTel;

    /**
     * The classId key maps to a long, which Gson leaves at 0 when the key is absent.
     */
    @SerializedName("classId")
    private long subClassId;

    @SerializedName("className")
    private String subClassName;

    @SerializedName("teachderName")
    private String teacher;

    @SerializedName("classDays")
    private String time;

    /**
     * This field is public and unannotated, so Gson fills it only from a JSON key spelled
     * mSignRecordList; otherwise callers assign it directly.
     */
    public List<SignRecordEntity> mSignRecordList;

    /**
     * This is the only accessor for the bucket name. With no setter, the value comes from
     * deserialization alone.
     */
    public String getBucketName() {
        return bucketName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getSubClassId() {
        return subClassId;
    }

    public void setSubClassId(long subClassId) {
        this.subClassId = subClassId;
    }

    public String getSubClassName() {
        return subClassName;
    }

    public void setSubClassName(String subClassName) {
        this.subClassName = subClassName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherTel() {
        return teacherTel;
    }

    public void setTeacherTel(String teacherTel) {
        this.teacherTel = teacherTel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
