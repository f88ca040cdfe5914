/*
 * Dagger implements this interface, taking app-wide objects from AppComponent and making each
 * ActivityScope binding once per built component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SpecialTrainingModule;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivity;

import dagger.Component;

/**
 * Component interface for SpecialTrainingActivity, built from SpecialTrainingModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SpecialTrainingModule.class, dependencies = AppComponent.class)
public interface SpecialTrainingActivityInjector {
    /**
     * Sets SpecialTrainingActivity's injected members from this graph, so call it before the
     * activity reads them.
     */
    void inject(SpecialTrainingActivity activity);
}
