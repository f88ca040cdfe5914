/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * BasicInfoActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.UserInfoModule;
import com.pelvavex.student.mvp.ui.activity.BasicInfoActivity;

import dagger.Component;

/**
 * Component interface for BasicInfoActivity, built from UserInfoModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface BasicInfoActivityInjector {
    void inject(BasicInfoActivity activity);
}
