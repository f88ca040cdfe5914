/*
 * Feeds the splash screen's graph: provideView returns the TopicContract.TopicView stored at
 * construction, and provideModel hands the injected FileModel back unchanged as the
 * TopicContract.TopicModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.TopicContract;
import com.pelvavex.student.mvp.model.FileModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the splash view given at construction and hands out FileModel as the topic model.
 */
@Module
public class SplashModule {
    /**
     * Set only by the constructor and read by provideView.
     */
    private TopicContract.TopicView view;

    public SplashModule(TopicContract.TopicView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TopicContract.TopicView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TopicContract.TopicModel provideModel(FileModel model) {
        return model;
    }
}
