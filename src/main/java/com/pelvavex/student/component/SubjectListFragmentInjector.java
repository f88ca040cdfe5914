/*
 * The ActivityScope here belongs to this component instance, not to any host activity, so each
 * fragment component built gets its own scoped objects.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.QuinaryModule;
import com.pelvavex.student.mvp.ui.fragment.SubjectListFragment;

import dagger.Component;

/**
 * Component interface for SubjectListFragment, built from QuinaryModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = QuinaryModule.class, dependencies = AppComponent.class)
public interface SubjectListFragmentInjector {
    /**
     * Fills SubjectListFragment's injected members from QuinaryModule and AppComponent.
     */
    void inject(SubjectListFragment fragment);
}
