/*
 * Eagerly created process-wide holder for one AssementEntity, so different screens can pass it
 * between them.
 */
package com.pelvavex.student.app.manager;

import com.pelvavex.student.mvp.model.entity.AssementEntity;

/**
 * Every caller of getInstance shares the same instance. getAssessment returns null until
 * setAssessment has run, and each later call replaces the stored entity.
 */
public class AssessmentHolder {
    private static final AssessmentHolder INSTANCE = new AssessmentHolder();

    public static AssessmentHolder getInstance() {
        return INSTANCE;
    }

    private AssementEntity assessment;

    private AssessmentHolder() {
    }

    public AssementEntity getAssessment() {
        return assessment;
    }

    public void setAssessment(AssementEntity assessment) {
        this.assessment = assessment;
    }
}
