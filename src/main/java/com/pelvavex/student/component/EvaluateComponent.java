/*
 * Declares an activity-scoped Dagger component injecting EvaluateActivity from ChartModule
 * bindings and the services that AppComponent exports.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ChartModule;
import com.pelvavex.student.mvp.ui.activity.EvaluateActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChartModule.class,dependencies = AppComponent.class)
public interface EvaluateComponent {
    void inject(EvaluateActivity o);
}
