/*
 * Defines a paged video list: the model loads VideoItemEntity lists by an int, a string table id,
 * a page index and a page size, and the view sets the adapter and tab, refreshes and toggles
 * refreshing.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.VideoItemEntity;

import io.reactivex.Observable;

import java.util.List;

public interface VideoListContract {

    interface VideoListModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<VideoItemEntity>>> loadVideos(int i, String tableId, int pageIndex, int pageSize);
    }

    interface VideoListView extends com.jess.arms.mvp.IView {

        void setVideoAdapter(RecyclerView.Adapter adapter);

        void refreshVideos();

        void setVideoTab(int tab);

        void setVideoRefreshable(boolean isRefreshable);
    }
}
