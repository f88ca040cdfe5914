/*
 * Holds one course as parsed by Gson from the classId and className keys, plus a selected flag
 * that the list sets through setSelected; a freshly parsed instance starts unselected unless set.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One course (class) the student can switch to.
 */
public class CourseInfo {
    @SerializedName("classId")
    private long classId;
    @SerializedName("className")
    private String className;
    // Marks the session's class in the list; kept on the device only.
    private boolean selected;

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
