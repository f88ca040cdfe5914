/*
 * Feeds the sign-in screen's graph: provideView returns the ScanContract.ScanView stored at
 * construction, and provideModel hands the injected SignInModel back unchanged as the
 * ScanContract.ScanModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ScanContract;
import com.pelvavex.student.mvp.model.SignInModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the sign-in view given at construction and hands out SignInModel as the Scan model.
 */
@Module
public class SignInModule {
    /**
     * Not final; set only by the constructor and read by provideView.
     */
    private ScanContract.ScanView view;

    public SignInModule(ScanContract.ScanView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScanContract.ScanView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ScanContract.ScanModel provideModel(SignInModel model) {
        return model;
    }
}
