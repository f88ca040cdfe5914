/*
 * StudyGradeActivityInjector includes this module, so that graph gets these NoticeList bindings,
 * each once per component instance.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.NoticeListContract;
import com.pelvavex.student.mvp.model.SettingsModel3;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the notice-list view given at construction and hands out SettingsModel3 as the notice-list model.
 */
@Module
public class NoticeListModule {
    private NoticeListContract.NoticeListView view;

    /**
     * The view is kept as given, with no null check here.
     */
    public NoticeListModule(NoticeListContract.NoticeListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoticeListContract.NoticeListView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NoticeListContract.NoticeListModel provideModel(SettingsModel3 model) {
        return model;
    }
}
