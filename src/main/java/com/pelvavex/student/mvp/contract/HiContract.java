/*
 * Pairs a view with a model returning BaseJson-wrapped HiEntity data. The view toggles a refresh
 * state, takes a RecyclerView adapter, shows a list of default entries and exposes its Activity.
 */
package com.pelvavex.student.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HiEntity;

import java.util.List;

public interface HiContract {
    interface HiView extends com.jess.arms.mvp.IView {
        void showRefresh(boolean status);

        void setAdapter(RecyclerView.Adapter adapter);
        /**
         * The list's element type is nested in HiEntity, the payload that fetchHi returns.
         */
        void showDefaultList(List<HiEntity.DefaultListEntity> list);
        Activity currentActivity();
    }
    interface HiModel extends com.jess.arms.mvp.IModel {
        /**
         * Unlike most models here, this returns com.jess.arms.http.CacheCall rather than an Observable.
         */
        com.jess.arms.http.CacheCall<BaseJson<HiEntity>> fetchHi();
    }
}
