/*
 * Result of scanning an exam: a status code, a level and a set name, all read-only through
 * getters.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 扫描考试实体类
 */

public class ScanExamEntity {
    /**
     * status : 1
     * level : 0
     * setName : 模考一
     */

    @SerializedName("status")
    private int status;   //1:没有做过这套题开始考试   0:完成考试，跳转查看试卷
    @SerializedName("level")
    private int level;
    /**
     * Filled from the JSON key setName, as in the sample above.
     */
    @SerializedName("setName")
    private String name;


    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
