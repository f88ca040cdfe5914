package com.pelvavex.student.component;

import com.pelvavex.student.di.module.ClassifyModule;
import com.pelvavex.student.mvp.ui.activity.AboutActivity;

import dagger.Component;

/**
 * Dagger component for AboutActivity, built from ClassifyModule and the com.jess.arms.di.component.AppComponent
 * dependency.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = ClassifyModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);
}
