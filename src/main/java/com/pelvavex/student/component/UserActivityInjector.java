/*
 * Dagger implements this interface, taking DecimalModule's bindings and AppComponent's app-wide
 * objects, and making ActivityScope bindings once per component.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.DecimalModule;
import com.pelvavex.student.mvp.ui.activity.UserActivity;

import dagger.Component;

/**
 * Component interface for UserActivity, built from DecimalModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = DecimalModule.class, dependencies = AppComponent.class)
public interface UserActivityInjector {
    /**
     * Fills UserActivity's injected members from this graph.
     */
    void inject(UserActivity activity);
}
