/*
 * Module for the evaluation list screen. It returns the view given to its constructor and passes
 * the injected EvaluateModel through unchanged as the contract model, under activity scope.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.EvaluateContract;
import com.pelvavex.student.mvp.model.EvaluateModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ListModule {
    /**
     * A null view here makes ListViewProvideFactory.get() throw instead of returning it.
     */
    private EvaluateContract.EvaluateView view;

    public ListModule(EvaluateContract.EvaluateView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    EvaluateContract.EvaluateView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    EvaluateContract.EvaluateModel provideListModel(EvaluateModel model) {
        return model;
    }
}
