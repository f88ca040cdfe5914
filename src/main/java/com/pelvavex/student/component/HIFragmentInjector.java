/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * HIFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.HiModule;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;

import dagger.Component;

/**
 * Component interface for HIFragment, built from HiModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = HiModule.class, dependencies = AppComponent.class)
public interface HIFragmentInjector {
    void inject(HIFragment fragment);
}
