/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * MainUIFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.PracticeTabModule;
import com.pelvavex.student.mvp.ui.fragment.MainUIFragment;

import dagger.Component;

/**
 * Component interface for MainUIFragment, built from PracticeTabModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = PracticeTabModule.class, dependencies = AppComponent.class)
public interface MainUIFragmentInjector {
    void inject(MainUIFragment fragment);
}
