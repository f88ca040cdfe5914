/*
 * Dagger component declaration for SimulationActivity. Under ActivityScope, scoped bindings from
 * SimulationModule are kept once per component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SimulationModule;
import com.pelvavex.student.mvp.ui.activity.SimulationActivity;

import dagger.Component;

/**
 * Component interface for SimulationActivity, built from SimulationModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SimulationModule.class, dependencies = AppComponent.class)
public interface SimulationActivityInjector {
    /**
     * Injects the activity's annotated members from this component's graph.
     */
    void inject(SimulationActivity activity);
}
