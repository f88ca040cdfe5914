/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * RecordFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.RecordModule;
import com.pelvavex.student.mvp.ui.fragment.RecordFragment;

import dagger.Component;

/**
 * Component interface for RecordFragment, built from RecordModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = RecordModule.class, dependencies = AppComponent.class)
public interface RecordFragmentInjector {
    void inject(RecordFragment fragment);
}
