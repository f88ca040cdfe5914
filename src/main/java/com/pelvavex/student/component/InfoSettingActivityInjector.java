/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * InfoSettingActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ExamModule;
import com.pelvavex.student.mvp.ui.activity.InfoSettingActivity;

import dagger.Component;

/**
 * Component interface for InfoSettingActivity, built from ExamModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ExamModule.class, dependencies = AppComponent.class)
public interface InfoSettingActivityInjector {
    void inject(InfoSettingActivity activity);
}
