/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ClassTabFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ReportModule;
import com.pelvavex.student.mvp.ui.fragment.ClassTabFragment;

import dagger.Component;

/**
 * Component interface for ClassTabFragment, built from ReportModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ReportModule.class, dependencies = AppComponent.class)
public interface ClassTabFragmentInjector {
    void inject(ClassTabFragment fragment);
}
