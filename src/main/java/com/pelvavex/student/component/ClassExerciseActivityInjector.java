/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ClassExerciseActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ClassExerciseModule;
import com.pelvavex.student.mvp.ui.activity.ClassExerciseActivity;

import dagger.Component;

/**
 * Component interface for ClassExerciseActivity, built from ClassExerciseModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ClassExerciseModule.class, dependencies = AppComponent.class)
public interface ClassExerciseActivityInjector {
    void inject(ClassExerciseActivity activity);
}
