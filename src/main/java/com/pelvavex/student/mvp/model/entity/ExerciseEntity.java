/*
 * Paper model for an exercise session. It holds the paper id and name from the JSON keys "id" and
 * "name", progress counters, difficulty and accuracy text, the paper's parts with their questions
 * and shared materials, and a map of material text. The whole object is serializable except the
 * transient HTTP response, which both Java serialization and Gson skip by default.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 试卷实体类
 */

public class ExerciseEntity implements Serializable {

    @SerializedName("id")
    public long reportId;  //报告Id(试卷的id)

    @SerializedName("name")
    public String examName = ""; //考试名字
    public int   usedTime;   //使用时间
    public int   allNumber;  //总数量
    public int   rightNumber;  //正确数量
    public int   lastPosition;  //最后答题位置
    public int   isComplete;  //是否已完成
    public double difficulty;  //难度
    public String correctRate = ""; //正确率
    public transient Response response; //数据二进制化

    /**
     * Starts empty, so a missing parts key still leaves a list to iterate.
     */
    public List<ListEntity> parts = new ArrayList<>();

    public Map<String, String> materialMap = new HashMap<>();

    public boolean isOperated = false; //敏感词

    public boolean isClickUnable = false; //错题重做

    /**
     * Each part takes its category from "name" and its question list from "questions"; that
     * question list has no default and is null when the key is absent.
     */
    public static class ListEntity implements Serializable {

        @SerializedName("name")
        public String questionCategory = "";  //试题类型

        public String desc = "";    //描述
        public long typeId;   //类型id

        @SerializedName("questions")
        public List<SubjectEntity> subjectEntityList; //所有题目List

        public List<MaterialEntity> materialList = new ArrayList<>();
    }
}
