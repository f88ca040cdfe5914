/*
 * Declares an activity-scoped Dagger component that injects EditEvaluateActivity, combining
 * ListModule bindings with the services AppComponent exports.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ListModule;
import com.pelvavex.student.mvp.ui.activity.EditEvaluateActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ListModule.class, dependencies = AppComponent.class)
public interface EditEvaluateComponent {
    void inject(EditEvaluateActivity activity);
}
