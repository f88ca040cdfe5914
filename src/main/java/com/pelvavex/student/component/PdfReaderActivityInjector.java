/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * PdfReaderActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.CourseModule;
import com.pelvavex.student.mvp.ui.activity.PdfReaderActivity;

import dagger.Component;

/**
 * Component interface for PdfReaderActivity, built from CourseModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = CourseModule.class, dependencies = AppComponent.class)
public interface PdfReaderActivityInjector {
    void inject(PdfReaderActivity activity);
}
