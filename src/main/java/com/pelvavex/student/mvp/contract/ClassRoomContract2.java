/*
 * Defines a paged class-room list: the model loads ClassRoomEntity lists by type, page and size,
 * and the view switches tab, sets the adapter and signals load-more completion or the end of data.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ClassRoomContract2 {

    interface ClassRoomModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<ClassRoomEntity>>> loadClassRooms(int type, int page, int size);
    }

    interface ClassRoomView extends com.jess.arms.mvp.IView {

        void setRoomTab(int tab);

        void setRoomAdapter(RecyclerView.Adapter adapter);

        void setNoMoreData(boolean noMoreData);

        void finishLoadMore();

        FragmentActivity provideActivity();
    }
}
