/*
 * DaggerAnswerCardComponent implements this; build it through its Builder with an AnswerCardModule
 * and an AppComponent, then call inject.
 */
package com.pelvavex.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.AnswerCardModule;
import com.pelvavex.student.mvp.ui.activity.AnswerCardActivity;

import dagger.Component;

/**
 * Component interface for AnswerCardActivity, built from AnswerCardModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = AnswerCardModule.class, dependencies = AppComponent.class)
public interface AnswerCardActivityInjector {
    /**
     * In DaggerAnswerCardComponent this passes the activity to a members injector that holds the
     * cached presenter provider.
     */
    void inject(AnswerCardActivity activity);
}
