/*
 * Feeds the sign-record screen's graph: provideView returns the SignRecordContract.SignRecordView
 * stored at construction, and provideModel hands the injected SubClassModel back unchanged as the
 * SignRecordContract.SignRecordModel, so the presenter reaches SubClassModel through that
 * interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SignRecordContract;
import com.pelvavex.student.mvp.model.SubClassModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the sign-record view given at construction and hands out SubClassModel as the sign-record model.
 */
@Module
public class SignRecordModule {
    private SignRecordContract.SignRecordView view;

    public SignRecordModule(SignRecordContract.SignRecordView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SignRecordContract.SignRecordView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SignRecordContract.SignRecordModel provideModel(SubClassModel model) {
        return model;
    }
}
