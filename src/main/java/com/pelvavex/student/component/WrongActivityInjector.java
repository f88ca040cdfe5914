/*
 * Dagger implements this interface, taking ErrorModule2's bindings and AppComponent's app-wide
 * objects, and keeping ActivityScope bindings once per component.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ErrorModule2;
import com.pelvavex.student.mvp.ui.activity.WrongActivity;

import dagger.Component;

/**
 * Component interface for WrongActivity, built from ErrorModule2 and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ErrorModule2.class, dependencies = AppComponent.class)
public interface WrongActivityInjector {
    /**
     * Sets WrongActivity's injected members from this graph.
     */
    void inject(WrongActivity activity);
}
