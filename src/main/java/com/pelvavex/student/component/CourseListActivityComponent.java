/*
 * Declares an ActivityScope Dagger component that injects CourseListActivity's members, drawing on
 * RecordModule plus the bindings exposed by AppComponent.
 */
package com.pelvavex.student.component;

import com.pelvavex.student.di.module.RecordModule;
import com.pelvavex.student.mvp.ui.activity.CourseListActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = RecordModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CourseListActivityComponent {
    void inject(CourseListActivity activity);
}
