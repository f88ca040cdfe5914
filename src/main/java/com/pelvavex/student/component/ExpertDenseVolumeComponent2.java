package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ExpertDenseVolumeModule;
import com.pelvavex.student.mvp.ui.activity.ExpertDenseVolumeActivity;

import dagger.Component;

/**
 * Bindings scoped in ExpertDenseVolumeModule live once per component instance. Building requires
 * an AppComponent to be supplied.
 */
@ActivityScope
@Component(modules = ExpertDenseVolumeModule.class,dependencies = AppComponent.class)
public interface ExpertDenseVolumeComponent2 {
    void inject(ExpertDenseVolumeActivity activity);
}
