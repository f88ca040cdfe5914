/*
 * Dagger implements this interface; ImagePickerModule's ActivityScope bindings are made once per
 * component instance, with app-wide objects from AppComponent.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.ImagePickerModule;
import com.pelvavex.student.mvp.ui.activity.UploadImageActivity;

import dagger.Component;

/**
 * Component interface for UploadImageActivity, built from ImagePickerModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = ImagePickerModule.class, dependencies = AppComponent.class)
public interface UploadImageActivityInjector {
    /**
     * Sets UploadImageActivity's injected members, so call it before the activity uses them.
     */
    void inject(UploadImageActivity activity);
}
