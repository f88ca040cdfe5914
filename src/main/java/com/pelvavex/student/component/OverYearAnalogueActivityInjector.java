/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * OverYearAnalogueActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.AvatarModule;
import com.pelvavex.student.mvp.ui.activity.OverYearAnalogueActivity;

import dagger.Component;

/**
 * Component interface for OverYearAnalogueActivity, built from AvatarModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = AvatarModule.class, dependencies = AppComponent.class)
public interface OverYearAnalogueActivityInjector {
    void inject(OverYearAnalogueActivity activity);
}
