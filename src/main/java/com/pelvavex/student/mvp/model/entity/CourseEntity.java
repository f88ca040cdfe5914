/*
 * Wraps one day's course table as a list of entries, each with a begin time and an end time read
 * from JSON as longs.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseEntity {

    @SerializedName("oneDayCourseTableItems")
    public List<CourseTableEntity> oneDayCourseTableItems;

    public static class CourseTableEntity {

        @SerializedName("beginTime")
        public long beginTime;
        @SerializedName("endTime")
        public long endTime;

    }

}
