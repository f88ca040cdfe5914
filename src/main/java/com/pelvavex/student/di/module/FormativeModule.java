/*
 * Holds the formative screen's view and binds the concrete FormativeModel to the contract type by
 * returning it unchanged.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.FormativeContract;
import com.pelvavex.student.mvp.model.FormativeModel;
import dagger.Module;
import dagger.Provides;

@Module
public class FormativeModule {
    private FormativeContract.FormativeView view;

    public FormativeModule(FormativeContract.FormativeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FormativeContract.FormativeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    FormativeContract.FormativeModel provideBinding(FormativeModel model) {
        return model;
    }
}
