/*
 * Declares an activity-scoped Dagger component that fills the injectable members of
 * ExclusiveClassroomActivity from MessageModule and the services AppComponent exposes.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.MessageModule;
import com.pelvavex.student.mvp.ui.activity.ExclusiveClassroomActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MessageModule.class,dependencies = AppComponent.class)
public interface ExclusiveClassroomComponent {
    void inject(ExclusiveClassroomActivity activity);
}
