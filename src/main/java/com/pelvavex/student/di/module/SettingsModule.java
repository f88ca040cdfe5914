/*
 * Keeps the settings view given at construction and binds SettingsModel2 to the SettingsModel
 * contract by returning the injected object unchanged.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SettingsContract;
import com.pelvavex.student.mvp.model.SettingsModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {
    private SettingsContract.SettingsView view;

    public SettingsModule(SettingsContract.SettingsView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingsContract.SettingsView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SettingsContract.SettingsModel provideBinding(SettingsModel2 model) {
        return model;
    }
}
