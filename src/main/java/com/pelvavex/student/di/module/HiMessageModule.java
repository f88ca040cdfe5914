/*
 * Holds the view given at construction and binds the concrete HiMessageModel to the contract by
 * returning it unchanged.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.HiMessageContract;
import com.pelvavex.student.mvp.model.HiMessageModel;
import dagger.Module;
import dagger.Provides;

@Module
public class HiMessageModule {
    private HiMessageContract.HiMessageView view;

    public HiMessageModule(HiMessageContract.HiMessageView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HiMessageContract.HiMessageView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HiMessageContract.HiMessageModel provideBinding(HiMessageModel model) {
        return model;
    }
}
