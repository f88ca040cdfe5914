/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * LeaveRecordActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ScoreModule3;
import com.pelvavex.student.mvp.ui.activity.LeaveRecordActivity;

import dagger.Component;

/**
 * Component interface for LeaveRecordActivity, built from ScoreModule3 and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ScoreModule3.class, dependencies = AppComponent.class)
public interface LeaveRecordActivityInjector {
    void inject(LeaveRecordActivity activity);
}
