package com.pelvavex.student.component;

import com.pelvavex.student.di.module.AssessmentDetailModule;
import com.pelvavex.student.mvp.ui.activity.AssesementActivity;

import dagger.Component;

/**
 * Injects AssesementActivity; building it requires AssessmentDetailModule and the dependency component.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {AssessmentDetailModule.class}, dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface AssesementComponent {
    void inject(AssesementActivity activity);
}
