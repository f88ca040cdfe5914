/*
 * Holds one mock exam parsed by Gson, identified by questionId and shown by gateName; setStatus
 * lets the list change the status in place after parsing without a new request.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One mock exam of the mock list. status 2 means completed, 1 not completed.
 */
public class MockItemEnity {
    @SerializedName("questionId")
    private long questionId;
    @SerializedName("gateName")
    private String gateName;
    @SerializedName("status")
    private int status;

    public long getQuestionId() {
        return questionId;
    }

    public String getGateName() {
        return gateName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
