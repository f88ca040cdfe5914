/*
 * Serializable question body: material id, type id, stem, image, analysis, source, shared
 * material, answer steps and right answers.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionInfoEntity implements Serializable {
    public long materialId;

    public int  questionTypeId;  //题目类型Id

    public String content   = "";  //题干
    public String imgUrl   = "";    //图片地址
    public String analytic = ""; //解析
    public String from     = ""; //来源
    public String material = ""; //材料共用时的材料

    /**
     * Read from the JSON key answers; both lists start empty, so an absent key leaves neither list
     * null.
     */
    @SerializedName("answers")
    public List<String> answerList = new ArrayList<>();  //答案过程
    public List<String> rightAnswers = new ArrayList<>(); //正确答案

}
