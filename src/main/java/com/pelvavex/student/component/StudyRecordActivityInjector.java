/*
 * Dagger implements this interface, pairing SecondaryModule's bindings with AppComponent's
 * app-wide objects and keeping ActivityScope bindings once per component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SecondaryModule;
import com.pelvavex.student.mvp.ui.activity.StudyRecordActivity;

import dagger.Component;

/**
 * Component interface for StudyRecordActivity, built from SecondaryModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SecondaryModule.class, dependencies = AppComponent.class)
public interface StudyRecordActivityInjector {
    /**
     * Fills StudyRecordActivity's injected members, so call it before the activity uses them.
     */
    void inject(StudyRecordActivity activity);
}
