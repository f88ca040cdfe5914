/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * QuestionExerciseActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;

import dagger.Component;

/**
 * Component interface for QuestionExerciseActivity, built from ScoreModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ScoreModule.class, dependencies = AppComponent.class)
public interface QuestionExerciseActivityInjector {
    void inject(QuestionExerciseActivity activity);
}
