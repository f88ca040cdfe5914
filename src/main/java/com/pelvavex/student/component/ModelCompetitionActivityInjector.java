/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ModelCompetitionActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SignModule;
import com.pelvavex.student.mvp.ui.activity.ModelCompetitionActivity;

import dagger.Component;

/**
 * Component interface for ModelCompetitionActivity, built from SignModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SignModule.class, dependencies = AppComponent.class)
public interface ModelCompetitionActivityInjector {
    void inject(ModelCompetitionActivity activity);
}
