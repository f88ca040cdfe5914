/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * VideoLiveTestFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ViewModule;
import com.pelvavex.student.mvp.ui.fragment.VideoLiveTestFragment;

import dagger.Component;

/**
 * Component interface for VideoLiveTestFragment, built from ViewModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ViewModule.class, dependencies = AppComponent.class)
public interface ProgressFragmentInjector {
    void inject(VideoLiveTestFragment fragment);
}
