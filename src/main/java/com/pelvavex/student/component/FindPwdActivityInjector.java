/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * FindPwdActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.CaptchaModule;
import com.pelvavex.student.mvp.ui.activity.FindPwdActivity;

import dagger.Component;

/**
 * Component interface for FindPwdActivity, built from CaptchaModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = CaptchaModule.class, dependencies = AppComponent.class)
public interface FindPwdActivityInjector {
    void inject(FindPwdActivity activity);
}
