/*
 * Module for the assessment list screen. It returns the view passed to its constructor and exposes
 * the injected AssessmentModel unchanged as the list model, both under activity scope.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.AssessmentListContract;
import com.pelvavex.student.mvp.model.AssessmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailModule {
    /**
     * Set once by the constructor; a null value makes DetailViewProvideFactory.get() throw rather
     * than hand out null.
     */
    private AssessmentListContract.AssessmentListView view;

    public DetailModule(AssessmentListContract.AssessmentListView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AssessmentListContract.AssessmentListView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    AssessmentListContract.AssessmentListModel provideDetailModel(AssessmentModel model) {
        return model;
    }
}
