/*
 * Dagger component declaration for SingleChoiceFragment. Although it serves a fragment, it uses
 * ActivityScope, so scoped bindings live once per component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SingleChoiceModule;
import com.pelvavex.student.mvp.ui.fragment.SingleChoiceFragment;

import dagger.Component;

/**
 * Component interface for SingleChoiceFragment, built from SingleChoiceModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SingleChoiceModule.class, dependencies = AppComponent.class)
public interface SingleChoiceFragmentInjector {
    /**
     * Injects the fragment's annotated members from this component's graph.
     */
    void inject(SingleChoiceFragment fragment);
}
