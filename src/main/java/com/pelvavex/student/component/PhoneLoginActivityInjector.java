/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * PhoneLoginActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.CodeModule;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;

import dagger.Component;

/**
 * Component interface for PhoneLoginActivity, built from CodeModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = CodeModule.class, dependencies = AppComponent.class)
public interface PhoneLoginActivityInjector {
    void inject(PhoneLoginActivity activity);
}
