/*
 * Pairs a view that takes a RecyclerView adapter and a DefaultAdapter callback and exposes its
 * FragmentActivity with a model. The model lists ClassRoomEntity items, checks one room by int id
 * and fetches HiEntity data.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.model.entity.HiEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ClassRoomContract {
    interface ClassRoomView extends com.jess.arms.mvp.IView {
        void showErrorMessage(String status);

        void setAdapter(RecyclerView.Adapter adapter);
        FragmentActivity currentActivity();
        /**
         * The callback type is com.jess.arms.base.DefaultAdapter.
         */
        void setCallback(com.jess.arms.base.DefaultAdapter callback);
    }

    interface ClassRoomModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<ClassRoomEntity>>> fetchClassRooms();
        Observable<BaseJson> fetchRoomStatus(int id);
        /**
         * Returns a CacheCall of the same BaseJson<HiEntity> type that HiModel.fetchHi returns,
         * instead of an Observable.
         */
        com.jess.arms.http.CacheCall<BaseJson<HiEntity>> fetchHiInfo();
    }
}
