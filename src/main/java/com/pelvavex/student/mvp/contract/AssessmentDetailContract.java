/*
 * Defines a model that loads one AssementEntity wrapped in BaseJson, and a view that supplies a
 * Context, accepts a RecyclerView adapter and displays the loaded entity.
 */
package com.pelvavex.student.mvp.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface AssessmentDetailContract {

    interface AssessmentDetailModel extends com.jess.arms.mvp.IModel {

        /**
         * Takes no arguments, so this signature does not choose which assessment is loaded.
         */
        Observable<BaseJson<AssementEntity>> loadAssessment();
    }

    interface AssessmentDetailView extends com.jess.arms.mvp.IView {
        Context provideContext();

        void setAssessmentAdapter(RecyclerView.Adapter adapter);

        void showAssessment(AssementEntity baseJson);
    }
}
