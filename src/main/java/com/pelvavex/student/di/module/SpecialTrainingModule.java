/*
 * Feeds the special-training screen's graph: provideView returns the
 * SpecialTrainingContract.SpecialTrainingView stored at construction, and provideModel passes the
 * injected SpecialTrainingModel through unchanged as the
 * SpecialTrainingContract.SpecialTrainingModel interface, so the module builds nothing itself.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SpecialTrainingContract;
import com.pelvavex.student.mvp.model.SpecialTrainingModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the special-training view given at construction and hands out SpecialTrainingModel as its model.
 */
@Module
public class SpecialTrainingModule {
    /**
     * Set only by the constructor; if null, the view factory's get() throws.
     */
    private SpecialTrainingContract.SpecialTrainingView view;

    public SpecialTrainingModule(SpecialTrainingContract.SpecialTrainingView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpecialTrainingContract.SpecialTrainingView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SpecialTrainingContract.SpecialTrainingModel provideModel(SpecialTrainingModel model) {
        return model;
    }
}
