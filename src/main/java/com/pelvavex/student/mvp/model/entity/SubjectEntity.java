/*
 * One question as shown and answered in practice: its content, the user's chosen and excluded
 * options, timing, save status and flags. checkData normalises null lists before the object is
 * used.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectEntity implements Serializable {
    public QuestionInfoEntity questionInfo = new QuestionInfoEntity();

    /**
     * Filled from the questionType key.
     */
    @SerializedName("questionType")
    public int type;    // 题型
    public int index;   // 游标
    public long usedTime;   // 做题用时
    public String categoryName = "";   //题目类别，行测、申论 title
    public String categoryDis = "";   //题目类别，行测、申论 dis

    public List<String> userAnswer = new ArrayList<>();   // ['A', 'D', 'C']
    public int status;  // 保存状态
    public long questionId; // 题id
    public String correctRate = "";  // 正确率
    public String proneError = "";   // 易错点

    public List<Long> knowledgePoints; //知识点
    public ExamPointEntity examPoint;
    public int answerSize;
    public boolean isExpanded = false;  // 题干是否展开 答题解析那里面用


    /**
     * Replaces a null userAnswer, exclude or questionInfo.rightAnswers with an empty list, so
     * later code can iterate or add without null checks. questionInfo itself must be non-null, or
     * this throws NullPointerException.
     */
    public void checkData() {
        if (userAnswer == null) {
            userAnswer = new ArrayList<>();
        }
        if (exclude == null) {
            exclude = new ArrayList<>();
        }
        if (this.questionInfo.rightAnswers == null) {
            this.questionInfo.rightAnswers = new ArrayList<>();
        }
    }

    public int category = 1;
    public int doubt;  // 是否标记质疑
    public int isCollect;   // 是否收藏
    /**
     * 排除的选项
     */
    public ArrayList<String> exclude = new ArrayList<>();
}
