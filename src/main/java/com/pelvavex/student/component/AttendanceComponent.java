/*
 * Declares an activity-scoped Dagger component that injects AttendanceActivity using bindings from
 * AttendanceModule and those exported by AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.AttendanceModule;
import com.pelvavex.student.mvp.ui.activity.AttendanceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AttendanceModule.class,dependencies = AppComponent.class)
public interface AttendanceComponent {
    void inject(AttendanceActivity activity);
}
