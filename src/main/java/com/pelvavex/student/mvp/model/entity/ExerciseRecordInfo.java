/*
 * Pairs an exercise id and total time with its subject list.
 */
package com.pelvavex.student.mvp.model.entity;

import java.util.List;

public class ExerciseRecordInfo {

    public long totalTime;
    public String exerciseId;//练习id

    public List<SubjectEntity> subjectList;

}
