package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.ScoreContract;
import com.pelvavex.student.mvp.model.SchoolModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScoreModule {
    private ScoreContract.ScoreView view;

    /**
     * provideView returns this view unchanged, so a null here makes its factory's get throw.
     */
    public ScoreModule(ScoreContract.ScoreView view) {
        this.view = view;
    }

    @a_2
    @Provides
    ScoreContract.ScoreView provideView(){
        return view;
    }

    @a_2
    @Provides
    ScoreContract.ScoreModel provideModel(SchoolModel model){
        return model;
    }
}
