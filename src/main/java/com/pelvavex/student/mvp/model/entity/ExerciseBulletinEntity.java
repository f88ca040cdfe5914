/*
 * Report summary for a paper: timing, accuracy, score, difficulty and question statuses grouped by
 * category, serializable so it can be passed whole.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 试卷通告实体类
 */

public class ExerciseBulletinEntity implements Serializable {
    public int totalTime;  //总时长
    public long averageTime;  //平均每题时间
    public float correctRate; //正确率
    public long assignTime;   //布置时间
    public float averageScore; //平均分
    public int allNumber;
    public int rightNumber;
    public int obtainScore;   //得分
    public double difficult; //难度
    public String titleName = ""; //标题

    /**
     * The JSON key is recordId, although the field is named reportId.
     */
    @SerializedName("recordId")
    public long reportId; //报告Id

    /**
     * Starts as an empty list, so it can be iterated without a null check when the JSON has no
     * questionStatus key.
     */
    public List<QuestionStatusEntity> questionStatus = new ArrayList<>();

    public static class QuestionStatusEntity implements Serializable {
        public String questionCategory; //类型
        public List<SubjectEntity> questionList; //题目list串
    }
}
