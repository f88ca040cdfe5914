/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * LeaveActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ReportModule2;
import com.pelvavex.student.mvp.ui.activity.LeaveActivity;

import dagger.Component;

/**
 * Component interface for LeaveActivity, built from ReportModule2 and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ReportModule2.class, dependencies = AppComponent.class)
public interface LeaveActivityInjector {
    void inject(LeaveActivity activity);
}
