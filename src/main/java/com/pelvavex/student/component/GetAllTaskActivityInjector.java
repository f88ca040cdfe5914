/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * GetAllTaskActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.GateModule;
import com.pelvavex.student.mvp.ui.activity.GetAllTaskActivity;

import dagger.Component;

/**
 * Component interface for GetAllTaskActivity, built from GateModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = GateModule.class, dependencies = AppComponent.class)
public interface GetAllTaskActivityInjector {
    void inject(GetAllTaskActivity activity);
}
