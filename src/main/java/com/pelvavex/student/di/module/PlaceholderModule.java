package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.PlaceholderContract;
import com.pelvavex.student.mvp.model.CourseModel2;

import dagger.Module;
import dagger.Provides;

@Module
public class PlaceholderModule {
    private PlaceholderContract.PlaceholderView view;

    /**
     * provideView returns this view unchanged, so a null here makes its factory's get throw.
     */
    public PlaceholderModule(PlaceholderContract.PlaceholderView view) {
        this.view = view;
    }

    @a_2
    @Provides
    PlaceholderContract.PlaceholderView provideView(){
        return view;
    }

    @a_2
    @Provides
    PlaceholderContract.PlaceholderModel provideModel(CourseModel2 model){
        return model;
    }
}
