/*
 * Through NoticeListModule, this graph gets the NoticeListView that module was given and a
 * SettingsModel3 as NoticeListModel, each made once per component instance.
 */
package com.pelvavex.student.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.di.module.NoticeListModule;
import com.pelvavex.student.mvp.ui.activity.StudyGradeActivity;

import dagger.Component;

/**
 * Component interface for StudyGradeActivity, built from NoticeListModule and the AppComponent dependency.
 */
@ActivityScope
@Component(modules = NoticeListModule.class, dependencies = AppComponent.class)
public interface StudyGradeActivityInjector {
    /**
     * Sets StudyGradeActivity's injected members; a new component gives new scoped objects.
     */
    void inject(StudyGradeActivity activity);
}
