/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ModifyNicknameActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.PasswordModule;
import com.pelvavex.student.mvp.ui.activity.ModifyNicknameActivity;

import dagger.Component;

/**
 * Component interface for ModifyNicknameActivity, built from PasswordModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = PasswordModule.class, dependencies = AppComponent.class)
public interface ModifyNicknameActivityInjector {
    void inject(ModifyNicknameActivity activity);
}
