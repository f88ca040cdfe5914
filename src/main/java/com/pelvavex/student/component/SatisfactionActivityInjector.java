/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * SatisfactionActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SatisfactionModule;
import com.pelvavex.student.mvp.ui.activity.SatisfactionActivity;

import dagger.Component;

/**
 * Component interface for SatisfactionActivity, built from SatisfactionModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SatisfactionModule.class, dependencies = AppComponent.class)
public interface SatisfactionActivityInjector {
    void inject(SatisfactionActivity activity);
}
