/*
 * Read-only holder that Gson fills from JSON by @SerializedName; with no setters, values change
 * only through parsing, and absent keys leave id 0 and the strings null.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a class room page (class room lists, exclusive classes).
 */
public class ClassRoomEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("videoName")
    private String videoName;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("description")
    private String description;

    public long getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    /**
     * Null when the JSON omits imgUrl.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescription() {
        return description;
    }
}
