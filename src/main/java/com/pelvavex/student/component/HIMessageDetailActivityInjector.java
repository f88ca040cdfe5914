/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * HIMessageDetailActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.MessageDetailModule;
import com.pelvavex.student.mvp.ui.activity.HIMessageDetailActivity;

import dagger.Component;

/**
 * Component interface for HIMessageDetailActivity, built from MessageDetailModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = MessageDetailModule.class, dependencies = AppComponent.class)
public interface HIMessageDetailActivityInjector {
    void inject(HIMessageDetailActivity activity);
}
