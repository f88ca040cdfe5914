/*
 * Binds a satisfaction screen for Dagger: the constructor's view is returned as SatisfactionView,
 * and an injected concrete SatisfactionModel from the model package is exposed as the contract's
 * same-named interface, both under ActivityScope.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SatisfactionContract;
import com.pelvavex.student.mvp.model.SatisfactionModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SatisfactionModule {
    private SatisfactionContract.SatisfactionView view;

    public SatisfactionModule(SatisfactionContract.SatisfactionView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SatisfactionContract.SatisfactionView provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    SatisfactionContract.SatisfactionModel provideModel(SatisfactionModel model){
        return model;
    }

}
