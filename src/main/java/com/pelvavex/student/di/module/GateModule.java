/*
 * Keeps the gate screen's view and binds the concrete GateModel to the contract by returning it as
 * is.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.GateContract;
import com.pelvavex.student.mvp.model.GateModel;
import dagger.Module;
import dagger.Provides;

@Module
public class GateModule {
    private GateContract.GateView view;

    public GateModule(GateContract.GateView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GateContract.GateView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    GateContract.GateModel provideBinding(GateModel model) {
        return model;
    }
}
