/*
 * Defines a model loading CollectionEntity lists wrapped in BaseJson, and a view that sets an
 * adapter and tab, supplies a Context and reports a collection result as two strings.
 */
package com.pelvavex.student.mvp.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CollectionEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CollectionDetailContract {

    interface CollectionDetailModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<CollectionEntity>>> loadCollectionDetails();
    }

    interface CollectionDetailView extends com.jess.arms.mvp.IView {

        void setCollectionDetailAdapter(RecyclerView.Adapter adapter);

        /**
         * Unlike the boolean result callbacks elsewhere here, this one takes two strings and no
         * success flag.
         */
        void showCollectionResult(String setTitle, String cancelCollection);

        Context provideContext();

        void setCollectionDetailTab(int tab);
    }
}
