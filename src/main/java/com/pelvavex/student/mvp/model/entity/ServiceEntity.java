/*
 * Holds one exam entry read by Gson from the "id" and "examName" keys; the id stays "-1" when
 * absent.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ServiceEntity {
    @SerializedName("id")
    private String serviceId = "-1";
    @SerializedName("examName")
    private String examName;

    public String getServiceId() {
        return serviceId;
    }

    public String getExamName() {
        return examName;
    }
}
