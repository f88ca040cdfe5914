/*
 * Holds a timed answer submission: a total time, a type name, and per-question time used and
 * answer strings.
 */
package com.pelvavex.student.mvp.model.entity;

import java.util.List;

public class AnswerEntity {

    public int totalTime;
    public String typeName;
    public List<SubjectAnswer> params;

    public static class SubjectAnswer {

        public long questionId;
        public long usedTime;
        public List<String> userAnswer;

    }
}
