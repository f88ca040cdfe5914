/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * PasswordLoginActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.AccountModule;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;

import dagger.Component;

/**
 * Component interface for PasswordLoginActivity, built from AccountModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = AccountModule.class, dependencies = AppComponent.class)
public interface PasswordLoginActivityInjector {
    void inject(PasswordLoginActivity activity);
}
