/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * CacheManagerActivity fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.PdfModule2;
import com.pelvavex.student.mvp.ui.activity.CacheManagerActivity;

import dagger.Component;

/**
 * Component interface for CacheManagerActivity, built from PdfModule2 and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = PdfModule2.class, dependencies = AppComponent.class)
public interface CacheManagerActivityInjector {
    void inject(CacheManagerActivity activity);
}
