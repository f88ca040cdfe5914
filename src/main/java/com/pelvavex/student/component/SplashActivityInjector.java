/*
 * Dagger implements this interface; AppComponent supplies app-wide objects, and ActivityScope
 * bindings are kept once per component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SplashModule;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;

import dagger.Component;

/**
 * Component interface for SplashActivity, built from SplashModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashActivityInjector {
    /**
     * Fills SplashActivity's injected members; repeated calls on one component reuse its scoped
     * objects.
     */
    void inject(SplashActivity activity);
}
