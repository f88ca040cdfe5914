/*
 * Declares an activity-scoped Dagger component that injects ExerciseBulletinActivity, combining
 * NoticeModule bindings with those exported by AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.NoticeModule;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NoticeModule.class,dependencies = AppComponent.class)
public interface ExerciseBulletinComponent2 {
    void inject(ExerciseBulletinActivity activity);
}
