/*
 * Pairs a view that shows an int count and takes a RecyclerView adapter with a model that emits a
 * BaseJson list of MockItemEnity items.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.MockItemEnity;

import io.reactivex.Observable;

import java.util.List;

public interface MockContract {
    interface MockView extends com.jess.arms.mvp.IView {
        void showCount(int number);
        void setAdapter(RecyclerView.Adapter adapter);
    }

    interface MockModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<MockItemEnity>>> fetchMockItems();
    }
}
