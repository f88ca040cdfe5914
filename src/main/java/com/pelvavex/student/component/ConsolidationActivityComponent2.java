/*
 * Declares an ActivityScope Dagger component that injects ConsolidationActivity's members, drawing
 * on NoteModule plus the bindings exposed by AppComponent.
 */
package com.pelvavex.student.component;

import com.pelvavex.student.di.module.NoteModule;
import com.pelvavex.student.mvp.ui.activity.ConsolidationActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = NoteModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ConsolidationActivityComponent2 {
    void inject(ConsolidationActivity activity);
}
