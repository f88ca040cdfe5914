package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SettingsModule;
import com.pelvavex.student.mvp.ui.activity.ExpertDenseVolumeActivity;

import dagger.Component;

/**
 * Bindings scoped in SettingsModule live once per component instance. Building requires
 * an AppComponent to be supplied.
 */
@ActivityScope
@Component(modules = SettingsModule.class,dependencies = AppComponent.class)
public interface ExpertDenseVolumeComponent2 {
    void inject(ExpertDenseVolumeActivity activity);
}
