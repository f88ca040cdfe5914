/*
 * Defines a model loading a list of AssessmentEntity in a BaseJson, and a view that takes a
 * RecyclerView adapter and shows either the list or a single entity.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.AssessmentEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

public interface AssessmentListContract {

    interface AssessmentListModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<AssessmentEntity>>> loadAssessments();
    }

    interface AssessmentListView extends com.jess.arms.mvp.IView {
        void setAssessmentAdapter(RecyclerView.Adapter adapter);

        /**
         * The model call takes no page, so the pageIndex passed here is not something
         * loadAssessments receives.
         */
        void showAssessments(List<AssessmentEntity> entities,int pageIndex);

        void showAssessment(AssessmentEntity assessmentEntity);
    }
}
