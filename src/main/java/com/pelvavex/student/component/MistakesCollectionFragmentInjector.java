/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * MistakesCollectionFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ErrorModule;
import com.pelvavex.student.mvp.ui.fragment.MistakesCollectionFragment;

import dagger.Component;

/**
 * Component interface for MistakesCollectionFragment, built from ErrorModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ErrorModule.class, dependencies = AppComponent.class)
public interface MistakesCollectionFragmentInjector {
    void inject(MistakesCollectionFragment fragment);
}
