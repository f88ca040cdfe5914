package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.VideoModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view given at construction and hands out VideoModel as the record model.
 */
@Module
public class RecordModule {
    private RecordContract.RecordView view;

    public RecordModule(RecordContract.RecordView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    RecordContract.RecordView provideView() {
        // The constructor argument is returned as is, so a null view fails in the factory's get().
        return view;
    }

    @Provides
    @ActivityScope
    RecordContract.RecordModel provideRecordModel(VideoModel model) {
        return model;
    }
}
