/*
 * Dagger implements this interface; SenaryModule's ActivityScope bindings are made once per
 * component instance, and app-wide objects come from AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SenaryModule;
import com.pelvavex.student.mvp.ui.activity.SwitchCourseActivity;

import dagger.Component;

/**
 * Component interface for SwitchCourseActivity, built from SenaryModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SenaryModule.class, dependencies = AppComponent.class)
public interface SwitchCourseActivityInjector {
    /**
     * Sets SwitchCourseActivity's injected members, so call it before the activity reads them.
     */
    void inject(SwitchCourseActivity activity);
}
