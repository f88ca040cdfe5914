/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ClassActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ChapterModule;
import com.pelvavex.student.mvp.ui.activity.ClassActivity;

import dagger.Component;

/**
 * Component interface for ClassActivity, built from ChapterModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ChapterModule.class, dependencies = AppComponent.class)
public interface ClassActivityInjector {
    void inject(ClassActivity activity);
}
