/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * MockExamActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.MockModule;
import com.pelvavex.student.mvp.ui.activity.MockExamActivity;

import dagger.Component;

/**
 * Component interface for MockExamActivity, built from MockModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = MockModule.class, dependencies = AppComponent.class)
public interface MockExamActivityInjector {
    void inject(MockExamActivity activity);
}
