/*
 * Dagger implements this interface; QuaternaryModule's ActivityScope bindings are made once per
 * component instance, and app-wide objects come from AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.QuaternaryModule;
import com.pelvavex.student.mvp.ui.activity.StudyReportActivity;

import dagger.Component;

/**
 * Component interface for StudyReportActivity, built from QuaternaryModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = QuaternaryModule.class, dependencies = AppComponent.class)
public interface StudyReportActivityInjector {
    /**
     * Sets StudyReportActivity's injected members from this graph, so call it before those members
     * are read.
     */
    void inject(StudyReportActivity activity);
}
