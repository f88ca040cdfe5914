/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ScratchPagerActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ClassListModule;
import com.pelvavex.student.mvp.ui.activity.ScratchPagerActivity;

import dagger.Component;

/**
 * Component interface for ScratchPagerActivity, built from ClassListModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ClassListModule.class, dependencies = AppComponent.class)
public interface ScratchPagerActivityInjector {
    void inject(ScratchPagerActivity activity);
}
