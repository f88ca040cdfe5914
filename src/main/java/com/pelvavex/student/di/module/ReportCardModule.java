/*
 * Binds a report-card screen for Dagger: the constructor's view is returned as ReportCardView, and
 * an injected UploadModel serves as ReportCardModel, each kept once per activity-scoped component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.model.UploadModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportCardModule {
    private ReportCardContract.ReportCardView view;

    public ReportCardModule(ReportCardContract.ReportCardView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportCardContract.ReportCardView provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    ReportCardContract.ReportCardModel provideModel(UploadModel model){
        return model;
    }
}
