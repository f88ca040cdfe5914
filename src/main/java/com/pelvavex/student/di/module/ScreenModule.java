/*
 * Supplies the ScreenContract pair: the screen view passed to the constructor, and a
 * ScreenDataModel from the graph exposed as ScreenContract.ScreenModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ScreenContract;
import com.pelvavex.student.mvp.model.ScreenDataModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScreenModule {
    private ScreenContract.ScreenView view;

    /**
     * Null is accepted here and only fails when ScreenModule_ProvideViewFactory.get checks the
     * value.
     */
    public ScreenModule(ScreenContract.ScreenView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScreenContract.ScreenView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ScreenContract.ScreenModel provideModel(ScreenDataModel model) {
        return model;
    }
}
