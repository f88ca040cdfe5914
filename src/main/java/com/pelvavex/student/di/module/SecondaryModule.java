/*
 * Supplies an activity-scoped Dagger graph with the ChapterContract view given to the constructor,
 * and exposes a Dagger-supplied ProfileModel2 as the chapter model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ChapterContract;
import com.pelvavex.student.mvp.model.ProfileModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class SecondaryModule {

    private ChapterContract.ChapterView view;

    public SecondaryModule(ChapterContract.ChapterView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChapterContract.ChapterView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChapterContract.ChapterModel provideModel(ProfileModel2 model) {
        // Upcast only; ProfileModel2 must implement ChapterContract.ChapterModel.
        return model;
    }

}
