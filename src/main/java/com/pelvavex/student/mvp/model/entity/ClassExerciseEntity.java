package com.pelvavex.student.mvp.model.entity;

/**
 * One exercise row for a class; completeState is 2 when done and 1 when not.
 */
public class ClassExerciseEntity {

    public long questionId; //试题id
    public String questionName; //试题名字
    public int completeState; //完成状态 (2已完成 1未完成)
}
