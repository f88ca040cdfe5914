/*
 * Declares an ActivityScope Dagger component that injects CollectionExamFragment's members,
 * drawing on RankModule plus the bindings exposed by AppComponent.
 */
package com.pelvavex.student.component;

import com.pelvavex.student.di.module.RankModule;
import com.pelvavex.student.mvp.ui.fragment.CollectionExamFragment;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = RankModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CollectionExamFragmentComponent2 {
    void inject(CollectionExamFragment fragment);
}
