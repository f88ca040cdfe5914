/*
 * Entry point that SignInComponent implements. Under ActivityScope, each built component keeps its
 * own scoped objects, separate from AppComponent's.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SignInModule;
import com.pelvavex.student.mvp.ui.activity.SignInActivity;

import dagger.Component;

/**
 * Component interface for SignInActivity, built from SignInModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SignInModule.class, dependencies = AppComponent.class)
public interface SignInActivityInjector {
    /**
     * Populates the given activity's injected members.
     */
    void inject(SignInActivity activity);
}
