/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * MainPracticeFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SubjectListModule;
import com.pelvavex.student.mvp.ui.fragment.MainPracticeFragment;

import dagger.Component;

/**
 * Component interface for MainPracticeFragment, built from SubjectListModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SubjectListModule.class, dependencies = AppComponent.class)
public interface MainPracticeFragmentInjector {
    void inject(MainPracticeFragment fragment);
}
