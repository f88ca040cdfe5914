/*
 * Defines a model that loads a list of CollectionEntity in a BaseJson, and a view that takes a
 * RecyclerView adapter, switches tab and supplies a Context.
 */
package com.pelvavex.student.mvp.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CollectionContract {

    interface CollectionModel extends com.jess.arms.mvp.IModel {

        /**
         * Takes no arguments, so the model does not receive the current tab.
         */
        Observable<BaseJson<List<CollectionEntity>>> loadCollections();
    }

    interface CollectionView extends com.jess.arms.mvp.IView {

        void setCollectionAdapter(RecyclerView.Adapter adapter);

        void setCollectionTab(int tab);

        Context provideContext();

    }
}
