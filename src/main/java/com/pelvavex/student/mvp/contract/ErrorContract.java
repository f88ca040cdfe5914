/*
 * Pairs a view with a model that emits a BaseJson list of ErrorEntity. The view takes a
 * RecyclerView adapter, shows a boolean state for one list position and exposes a Context.
 */
package com.pelvavex.student.mvp.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ErrorContract {
    interface ErrorView extends com.jess.arms.mvp.IView {
        void setAdapter(RecyclerView.Adapter adapter);

        void showState(boolean status, int position);
        Context currentContext();
    }

    interface ErrorModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<ErrorEntity>>> fetchErrors();
    }
}
