/*
 * Declares the entry point that SetPhoneComponent implements. ActivityScope ties scoped bindings
 * from SetPhoneModule to one component instance rather than to the whole application.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SetPhoneModule;
import com.pelvavex.student.mvp.ui.activity.SetPhoneActivity;

import dagger.Component;

/**
 * Component interface for SetPhoneActivity, built from SetPhoneModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SetPhoneModule.class, dependencies = AppComponent.class)
public interface SetPhoneActivityInjector {
    /**
     * Each call fills one activity's injected members.
     */
    void inject(SetPhoneActivity activity);
}
