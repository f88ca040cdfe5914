/*
 * Declares a Dagger component under ActivityScope that fills CollectionActivity's injected members
 * from CollectionExamModule and the bindings AppComponent exposes.
 */
package com.pelvavex.student.component;

import com.pelvavex.student.di.module.CollectionExamModule;
import com.pelvavex.student.mvp.ui.activity.CollectionActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = CollectionExamModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CollectionActivityComponent2 {
    void inject(CollectionActivity activity);
}
