/*
 * Dagger implements this interface, pairing SeptenaryModule's bindings with AppComponent and
 * keeping each ActivityScope binding once per component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SeptenaryModule;
import com.pelvavex.student.mvp.ui.activity.TaskDetailActivity;

import dagger.Component;

/**
 * Component interface for TaskDetailActivity, built from SeptenaryModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SeptenaryModule.class, dependencies = AppComponent.class)
public interface TaskDetailActivityInjector {
    /**
     * Fills TaskDetailActivity's injected members from this graph.
     */
    void inject(TaskDetailActivity activity);
}
