/*
 * Declares an activity-scoped Dagger component that injects ExamRecordActivity using
 * RecordFragmentModule together with bindings exported by AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.RecordFragmentModule;
import com.pelvavex.student.mvp.ui.activity.ExamRecordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RecordFragmentModule.class,dependencies = AppComponent.class)
public interface ExamRecordComponent {
    void inject(ExamRecordActivity activity);
}
