/*
 * Declares an activity-scoped Dagger component that fills the injectable members of
 * EntranceAssessmentActivity from DetailModule plus the bindings AppComponent exposes.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.DetailModule;
import com.pelvavex.student.mvp.ui.activity.EntranceAssessmentActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DetailModule.class,dependencies = AppComponent.class)
public interface EntranceAssessmentComponent {
    void inject(EntranceAssessmentActivity fragment);
}
