/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * NewPasswordLoginActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ErrorBookModule;
import com.pelvavex.student.mvp.ui.activity.NewPasswordLoginActivity;

import dagger.Component;

/**
 * Component interface for NewPasswordLoginActivity, built from ErrorBookModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ErrorBookModule.class, dependencies = AppComponent.class)
public interface NewPasswordLoginActivityInjector {
    void inject(NewPasswordLoginActivity activity);
}
