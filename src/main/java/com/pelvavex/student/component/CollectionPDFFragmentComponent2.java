/*
 * Declares an ActivityScope Dagger component that injects CollectionPDFFragment's members, drawing
 * on WrongModule plus the bindings exposed by AppComponent.
 */
package com.pelvavex.student.component;

import com.pelvavex.student.di.module.WrongModule;
import com.pelvavex.student.mvp.ui.fragment.CollectionPDFFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = WrongModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CollectionPDFFragmentComponent2 {
    void inject(CollectionPDFFragment fragment);
}
