/*
 * Dagger component declaration for SignRecordActivity. ActivityScope makes scoped bindings from
 * SignRecordModule last as long as one component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.SignRecordModule;
import com.pelvavex.student.mvp.ui.activity.SignRecordActivity;

import dagger.Component;

/**
 * Component interface for SignRecordActivity, built from SignRecordModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = SignRecordModule.class, dependencies = AppComponent.class)
public interface SignRecordActivityInjector {
    /**
     * Injects the activity's annotated members from that graph.
     */
    void inject(SignRecordActivity activity);
}
