/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * HandoutListActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.DiPresenter;
import com.pelvavex.student.mvp.ui.activity.HandoutListActivity;

import dagger.Component;

/**
 * Component interface for HandoutListActivity, built from DiPresenter and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = DiPresenter.class, dependencies = AppComponent.class)
public interface HandoutListActivityInjector {
    void inject(HandoutListActivity activity);
}
