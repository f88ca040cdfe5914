/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ReportCardActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.PlaceholderModule;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivity;

import dagger.Component;

/**
 * Component interface for ReportCardActivity, built from PlaceholderModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = PlaceholderModule.class, dependencies = AppComponent.class)
public interface ReportCardActivityInjector {
    void inject(ReportCardActivity activity);
}
