/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * FormativeTestActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.FormativeModule;
import com.pelvavex.student.mvp.ui.activity.FormativeTestActivity;

import dagger.Component;

/**
 * Component interface for FormativeTestActivity, built from FormativeModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = FormativeModule.class, dependencies = AppComponent.class)
public interface FormativeTestActivityInjector {
    void inject(FormativeTestActivity activity);
}
