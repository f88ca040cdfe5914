/*
 * Dagger implements this interface; HelpModule's ActivityScope bindings are made once per
 * component instance, and app-wide objects come from AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.HelpModule;
import com.pelvavex.student.mvp.ui.activity.WeaknessesAscensionActivity;

import dagger.Component;

/**
 * Component interface for WeaknessesAscensionActivity, built from HelpModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = HelpModule.class, dependencies = AppComponent.class)
public interface WeaknessesAscensionActivityInjector {
    /**
     * Fills WeaknessesAscensionActivity's injected members, so call it before the activity reads
     * them.
     */
    void inject(WeaknessesAscensionActivity activity);
}
