/*
 * Dagger generates the graph behind this interface. Under ActivityScope, scoped bindings live once
 * per built component, and SetPasswordComponent is the implementation here.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SetPasswordModule;
import com.pelvavex.student.mvp.ui.activity.SetPasswordActivity;

import dagger.Component;

/**
 * Component interface for SetPasswordActivity, built from SetPasswordModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SetPasswordModule.class, dependencies = AppComponent.class)
public interface SetPasswordActivityInjector {
    /**
     * Call only on a component returned by build.
     */
    void inject(SetPasswordActivity activity);
}
