/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ReSetPwdActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.LoginModule2;
import com.pelvavex.student.mvp.ui.activity.ReSetPwdActivity;

import dagger.Component;

/**
 * Component interface for ReSetPwdActivity, built from LoginModule2 and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = LoginModule2.class, dependencies = AppComponent.class)
public interface ReSetPwdActivityInjector {
    void inject(ReSetPwdActivity activity);
}
