/*
 * Loads a page of videos through ClassApi and uses mode to choose between the tutorial and the
 * course listing. id, page and size are passed through unchanged, and the Observable is returned
 * without being subscribed.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.VideoListContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.VideoItemEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads paged video lists through ClassApi. gson and application are held only until onDestroy() clears
 * them.
 */
@com.jess.arms.di.scope.ActivityScope
public class VideoModel extends com.jess.arms.mvp.BaseModel implements VideoListContract.VideoListModel {
    private Gson gson;
    private Application application;

    @Inject
    public VideoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<VideoItemEntity>>> loadVideos(int mode, String id, int page, int size) {

        // Only mode 0 selects getTutorialVideos. Every other value, such as 1 or -1, selects
        // getCourseVideos. For example, mode 0 with page 2 and size 20 calls getTutorialVideos(id,
        // 2, 20), and mode 1 sends the same three values to getCourseVideos.
        return mode == 0
                ? mRepositoryManager.obtainRetrofitService(ClassApi.class).getTutorialVideos(id, page, size)
                : mRepositoryManager.obtainRetrofitService(ClassApi.class).getCourseVideos(id, page, size);
    }
}
