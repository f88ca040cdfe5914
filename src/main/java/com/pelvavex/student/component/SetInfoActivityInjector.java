/*
 * SetInfoComponent implements this interface; its Builder needs a SetInfoModule and an
 * AppComponent before it will build.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SetInfoModule;
import com.pelvavex.student.mvp.ui.activity.SetInfoActivity;

import dagger.Component;

/**
 * Component interface for SetInfoActivity, built from SetInfoModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SetInfoModule.class, dependencies = AppComponent.class)
public interface SetInfoActivityInjector {
    /**
     * Hands SetInfoActivity its RegionPresenter; call it before the activity uses the presenter.
     */
    void inject(SetInfoActivity activity);
}
