/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * BrowserActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ChatModule;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;

import dagger.Component;

/**
 * Component interface for BrowserActivity, built from ChatModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ChatModule.class, dependencies = AppComponent.class)
public interface BrowserActivityInjector {
    void inject(BrowserActivity activity);
}
