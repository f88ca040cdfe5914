/*
 * Declares an ActivityScope Dagger component that injects CourseItemActivity's members, drawing on
 * ScoreModule plus the bindings exposed by AppComponent.
 */
package com.pelvavex.student.component;

import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.ui.activity.CourseItemActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = ScoreModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CourseItemActivityComponent {
    void inject(CourseItemActivity activity);
}
