/*
 * Module for the chart screen. It hands out the view given to its constructor and passes the
 * injected EvaluateModel2 through unchanged as the contract model, both under activity scope.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.EvaluateContract2;
import com.pelvavex.student.mvp.model.EvaluateModel2;

import dagger.Module;
import dagger.Provides;

@Module
public class ChartModule {
    /**
     * Held for the module's lifetime; if it is null, ChartViewProvideFactory.get() throws instead
     * of returning it.
     */
    private EvaluateContract2.EvaluateView view;

    public ChartModule(EvaluateContract2.EvaluateView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    EvaluateContract2.EvaluateView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    EvaluateContract2.EvaluateModel provideChartModel(EvaluateModel2 model) {
        return model;
    }
}
