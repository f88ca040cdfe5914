/*
 * Request body for a submitted evaluation: class, questionnaire and student ids, an overall score,
 * comments, a target teacher and per-question answers keyed by sequence number.
 */
package com.pelvavex.student.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAnswerEntity {

    public long classId;
    public long questionaireId;
    public long fromStudent;
    public int overallScore;
    public String comments;
    public String toTeacher ;
    public List<DetailsEntity> details = new ArrayList<>();

    public static class DetailsEntity{
        public String questionAnswer;
        public int questionSeqNo;

    }

}
