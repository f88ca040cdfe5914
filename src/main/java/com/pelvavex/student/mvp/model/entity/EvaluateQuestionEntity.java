/*
 * Holds a questionnaire id and its questions, each typed as single-choice or objective and ordered
 * by sequence number.
 */
package com.pelvavex.student.mvp.model.entity;

import android.support.annotation.NonNull;

import java.util.List;

public class EvaluateQuestionEntity {

    public static final int ITEM_TYPE_SINGLE_CHOICE = 1;
    public static final int ITEM_TYPE_OBJECTIVE = 2;//客观题

    public long id;
    public List<QuestionsEntity> questions;

    public static class QuestionsEntity implements Comparable<QuestionsEntity> {
        public int itemType;
        public int seqNo;
        public String questionBody;
        public String questionAnswer = "";
        public int overallScore;
        public String comments;

        @Override
        public int compareTo(@NonNull QuestionsEntity entity) {
            // Subtraction gives ascending seqNo order; for example, 2 against 5 returns -3, so
            // seqNo 2 sorts first.
            return seqNo - entity.seqNo;

        }

    }

}
