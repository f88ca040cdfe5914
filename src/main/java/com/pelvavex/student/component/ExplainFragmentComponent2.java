package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ExplainModule;
import com.pelvavex.student.mvp.ui.fragment.ExplainFragment;

import dagger.Component;

/**
 * Bindings scoped in ExplainModule live once per component instance. Building requires an
 * AppComponent.
 */
@ActivityScope
@Component(modules = ExplainModule.class,dependencies = AppComponent.class)
public interface ExplainFragmentComponent2 {
    void inject(ExplainFragment fragment);
}
