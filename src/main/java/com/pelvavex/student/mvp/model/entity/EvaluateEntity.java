package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateEntity {

    /**
     * itemType values for rows in list: a title row or a content row.
     */
    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_CONTENT = 2;

    /**
     * The JSON key evaluateType fills qnType; ListEntity keeps its own qnType field.
     */
    @SerializedName("evaluateType")
    public int qnType; // 问卷类型 1：教学质量评估 2：助教评估,3：排课满意度评价,4：履约情况满意度评价 5:学习中心评价 6:封闭教学第一次问卷 7:封闭教学第二次问卷,8:封闭教学第三次问卷

    @SerializedName("evaluateName")
    public String evaluateName; //问卷名称

    @SerializedName("list")
    public List<ListEntity> list;

    public static class ListEntity {
        //封装的类型上一级的qnType 如果用于评价上课需要 classId 和 targetId一致
        @SerializedName("id")
        public String id; //助教id 或者老师 id

        @SerializedName("bucket")
        public String bucketName;

        @SerializedName("headImage")
        public String objectKey; //需要查看图像时 从服务器拼接

        @SerializedName("name")
        public String name; //助教名字

        /**
         * qnType and itemType have no annotation, so Gson matches them by field name.
         */
        public int qnType;//问卷类型 1：教学质量评估 2：助教评估，3：排课满意度评价 4.履约情况满意度评价，5:学习中心评价 6:封闭教学第一次问卷 7:封闭教学第二次问卷 8:封闭教学第三次问卷

        /**
         * Holds ITEM_TYPE_TITLE or ITEM_TYPE_CONTENT to choose the row layout.
         */
        public int itemType;
    }

}
