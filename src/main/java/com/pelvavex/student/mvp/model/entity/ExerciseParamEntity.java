package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;

/**
 * Parameter bundle for opening a paper; which fields must be set depends on the module, as the
 * group comments note.
 */
public class ExerciseParamEntity implements Serializable {

    public String examName = "";//试卷名字
    /**
     * Defaults to 1.
     */
    public int    exerciseType = 1;
    /**
     * Stays -1 until a module type is set.
     */
    public int    examType   = -1;   //哪种模块下试卷类型

    //开始和详情和返回数据必有参数
    public long questionId;  //试卷id
    public int  type;        //状态值

    //每日做题必有参数
    public int  level;       //难度值
    public long qt;          //类型id

    //专项必有参数
    public long    classId;  //班级id
    public long    sid;      //服务器id
    public int     questionType; //类型展示

    //考试记录和关卡使用
    public String currentTask;  //当前任务列表
    public long   qid;          //试卷Id
    public int    listType;     //考试类型 当前是哪一项的 列表跳转
}
