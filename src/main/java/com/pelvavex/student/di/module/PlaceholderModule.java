/*
 * Binds a placeholder screen for Dagger: the constructor's view is returned as PlaceholderView,
 * and an injected CourseModel2 is exposed as PlaceholderModel, both under ActivityScope so one
 * instance serves each scoped component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.PlaceholderContract;
import com.pelvavex.student.mvp.model.CourseModel2;

import dagger.Module;
import dagger.Provides;

@Module
public class PlaceholderModule {
    private PlaceholderContract.PlaceholderView view;

    public PlaceholderModule(PlaceholderContract.PlaceholderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PlaceholderContract.PlaceholderView provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    PlaceholderContract.PlaceholderModel provideModel(CourseModel2 model){
        return model;
    }
}
