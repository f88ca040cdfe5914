/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ImpersonalityFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.QuestionModule;
import com.pelvavex.student.mvp.ui.fragment.ImpersonalityFragment;

import dagger.Component;

/**
 * Component interface for ImpersonalityFragment, built from QuestionModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = QuestionModule.class, dependencies = AppComponent.class)
public interface ImpersonalityFragmentInjector {
    void inject(ImpersonalityFragment fragment);
}
