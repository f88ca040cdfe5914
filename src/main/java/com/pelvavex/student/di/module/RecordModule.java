/*
 * Provides bindings for two screens from one module. These are the RecordView with a RecordModel,
 * and the VideoListView with a VideoModel as the list model. Each constructor fills only its own
 * view field, so a component that injects the video list view needs the VideoListView constructor,
 * and one that injects the record view needs the RecordView constructor; otherwise the matching
 * provider returns null.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.VideoModel;
import com.pelvavex.student.mvp.contract.VideoListContract;
import com.pelvavex.student.mvp.model.RecordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RecordModule {
    private RecordContract.RecordView view;

    public RecordModule(RecordContract.RecordView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    RecordContract.RecordView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    VideoListContract.VideoListModel provideRecordModel(VideoModel model) {
        return model;
    }

    /**
     * Set only by the VideoListView constructor; it stays null when the module is built with a
     * RecordView.
     */
    private VideoListContract.VideoListView videoListView;

    public RecordModule(VideoListContract.VideoListView view) {
        this.videoListView = view;
    }

    @Provides
    @ActivityScope
    VideoListContract.VideoListView provideVideoListView() {
        return videoListView;
    }

    @Provides
    @ActivityScope
    RecordContract.RecordModel provideModel(RecordModel model){
        return model;
    }
}
