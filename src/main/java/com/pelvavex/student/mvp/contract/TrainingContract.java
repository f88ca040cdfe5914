/*
 * Defines a model that downloads a PDF and a video as Observables of raw okhttp ResponseBody, and
 * a view that takes a TrainingAdapter and exposes its FragmentActivity.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.pelvavex.student.mvp.ui.adapter.TrainingAdapter;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface TrainingContract {

    interface TrainingModel extends com.jess.arms.mvp.IModel {

        Observable<ResponseBody> downloadTrainingPdf();

        Observable<ResponseBody> downloadTrainingVideo();
    }

    interface TrainingView extends com.jess.arms.mvp.IView {

        void setTrainingAdapter(TrainingAdapter adapter);

        FragmentActivity provideActivity();
    }
}
