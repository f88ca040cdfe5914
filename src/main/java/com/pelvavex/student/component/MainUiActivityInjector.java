/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * MainUiActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.VersionModule;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import dagger.Component;

/**
 * Component interface for MainUiActivity, built from VersionModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = VersionModule.class, dependencies = AppComponent.class)
public interface MainUiActivityInjector {
    void inject(MainUiActivity activity);
}
