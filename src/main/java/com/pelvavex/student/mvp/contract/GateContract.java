/*
 * Pairs a view that shows an int count and takes a RecyclerView adapter with a model that emits a
 * BaseJson list of GateItemEntity items.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;

import io.reactivex.Observable;

import java.util.List;

public interface GateContract {
    interface GateView extends com.jess.arms.mvp.IView {
        void showCount(int number);
        void setAdapter(RecyclerView.Adapter adapter);
    }

    interface GateModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<GateItemEntity>>> fetchGateItems();
    }
}
