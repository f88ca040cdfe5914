/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * MaterialFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.NoticeDetailModule;
import com.pelvavex.student.mvp.ui.fragment.MaterialFragment;

import dagger.Component;

/**
 * Component interface for MaterialFragment, built from NoticeDetailModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = NoticeDetailModule.class, dependencies = AppComponent.class)
public interface MaterialFragmentInjector {
    void inject(MaterialFragment fragment);
}
