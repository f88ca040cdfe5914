/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * OverYearAnalogueFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.OverYearModule;
import com.pelvavex.student.mvp.ui.fragment.OverYearAnalogueFragment;

import dagger.Component;

/**
 * Component interface for OverYearAnalogueFragment, built from OverYearModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = OverYearModule.class, dependencies = AppComponent.class)
public interface OverYearAnalogueFragmentInjector {
    void inject(OverYearAnalogueFragment fragment);
}
