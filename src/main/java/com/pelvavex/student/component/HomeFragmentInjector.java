/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * HomeFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ChapterModule2;
import com.pelvavex.student.mvp.ui.fragment.HomeFragment;

import dagger.Component;

/**
 * Component interface for HomeFragment, built from ChapterModule2 and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ChapterModule2.class, dependencies = AppComponent.class)
public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
