/*
 * Defines a model that loads ErrorEntity lists in a BaseJson, and a view that sets an adapter,
 * supplies a Context and switches its status layout between content, error and empty.
 */
package com.pelvavex.student.mvp.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ErrorContract2 {

    interface ErrorModel extends com.jess.arms.mvp.IModel {

        /**
         * Takes no paging or filter arguments.
         */
        Observable<BaseJson<List<ErrorEntity>>> loadErrors();
    }

    interface ErrorView extends com.jess.arms.mvp.IView {
        void setErrorAdapter(RecyclerView.Adapter adapter);

        Context provideContext();

        /**
         * hasData hides the status layout; netState -1 shows its error view and -2 its empty view.
         */
        void showErrorState(boolean hasData, int netState);
    }
}
