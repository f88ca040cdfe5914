/*
 * The scope is tied to this component instance rather than to a host activity, so each build makes
 * fresh scoped objects for the fragment.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.NonaryModule;
import com.pelvavex.student.mvp.ui.fragment.UserFragment;

import dagger.Component;

/**
 * Component interface for UserFragment, built from NonaryModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = NonaryModule.class, dependencies = AppComponent.class)
public interface UserFragmentInjector {
    /**
     * Sets UserFragment's injected members from NonaryModule and AppComponent.
     */
    void inject(UserFragment fragment);
}
