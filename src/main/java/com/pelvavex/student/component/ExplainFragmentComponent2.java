/*
 * Declares an activity-scoped Dagger component that injects ExplainFragment using ProfileModule
 * together with bindings exported by AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ProfileModule;
import com.pelvavex.student.mvp.ui.fragment.ExplainFragment;

import dagger.Component;

@ActivityScope
@Component(modules = ProfileModule.class,dependencies = AppComponent.class)
public interface ExplainFragmentComponent2 {
    void inject(ExplainFragment fragment);
}
