/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ModifyPasswordActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ResetPasswordModule;
import com.pelvavex.student.mvp.ui.activity.ModifyPasswordActivity;

import dagger.Component;

/**
 * Component interface for ModifyPasswordActivity, built from ResetPasswordModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ResetPasswordModule.class, dependencies = AppComponent.class)
public interface ModifyPasswordActivityInjector {
    void inject(ModifyPasswordActivity activity);
}
