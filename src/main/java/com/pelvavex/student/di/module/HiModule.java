/*
 * Keeps the view given at construction and binds the concrete HiModel to the contract type by
 * returning it unchanged.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.HiContract;
import com.pelvavex.student.mvp.model.HiModel;
import dagger.Module;
import dagger.Provides;

@Module
public class HiModule {
    private HiContract.HiView view;

    public HiModule(HiContract.HiView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HiContract.HiView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HiContract.HiModel provideBinding(HiModel model) {
        return model;
    }
}
