/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ReportCardFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ReportCardModule;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment;

import dagger.Component;

/**
 * Component interface for ReportCardFragment, built from ReportCardModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ReportCardModule.class, dependencies = AppComponent.class)
public interface ReportCardFragmentInjector {
    void inject(ReportCardFragment fragment);
}
