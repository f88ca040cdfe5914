package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.MessageModule;
import com.pelvavex.student.mvp.ui.activity.FeedbackActivity;

import dagger.Component;

/**
 * Bindings scoped in MessageModule live once per component instance. Building requires an
 * AppComponent.
 */
@ActivityScope
@Component(modules = MessageModule.class,dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity o);
}
