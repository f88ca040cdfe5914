/*
 * Pairs a view that shows an int count and takes a RecyclerView adapter with a model that emits a
 * BaseJson list of FormativeItemEnity items.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.FormativeItemEnity;

import io.reactivex.Observable;

import java.util.List;

public interface FormativeContract {
    interface FormativeView extends com.jess.arms.mvp.IView {
        void showCount(int count);
        void setAdapter(RecyclerView.Adapter adapter);
    }

    interface FormativeModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<FormativeItemEnity>>> fetchFormativeItems();
    }
}
