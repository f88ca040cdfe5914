/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * HIMessageListActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.HiMessageModule;
import com.pelvavex.student.mvp.ui.activity.HIMessageListActivity;

import dagger.Component;

/**
 * Component interface for HIMessageListActivity, built from HiMessageModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = HiMessageModule.class, dependencies = AppComponent.class)
public interface HIMessageListActivityInjector {
    void inject(HIMessageListActivity activity);
}
