/*
 * Bindings marked @ActivityScope live once per built component, so each new component gives
 * ClassRoomItemFragment fresh ones.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.PaperModule;
import com.pelvavex.student.mvp.ui.fragment.ClassRoomItemFragment;

import dagger.Component;

/**
 * Component interface for ClassRoomItemFragment, built from PaperModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = PaperModule.class, dependencies = AppComponent.class)
public interface ClassRoomItemFragmentInjector {
    void inject(ClassRoomItemFragment fragment);
}
