package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.FeedbackModule;
import com.pelvavex.student.mvp.ui.activity.FeedbackActivity;

import dagger.Component;

/**
 * Bindings scoped in FeedbackModule live once per component instance. Building requires an
 * AppComponent.
 */
@ActivityScope
@Component(modules = FeedbackModule.class,dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity o);
}
