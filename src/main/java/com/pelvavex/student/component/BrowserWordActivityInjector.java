/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * BrowserWordActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SearchModule;
import com.pelvavex.student.mvp.ui.activity.BrowserWordActivity;

import dagger.Component;

/**
 * Component interface for BrowserWordActivity, built from SearchModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface BrowserWordActivityInjector {
    void inject(BrowserWordActivity activity);
}
