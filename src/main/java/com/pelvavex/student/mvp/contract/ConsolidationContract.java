/*
 * Defines a model that loads ConsolidationEntity lists in a BaseJson, and a view that switches
 * tab, sets a RecyclerView adapter and shows one ConsolidationEntity.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ConsolidationEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ConsolidationContract {

    interface ConsolidationModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<ConsolidationEntity>>> loadConsolidation();
    }

    interface ConsolidationView extends com.jess.arms.mvp.IView {

        void setConsolidationTab(int tab);

        /**
         * Shows a single entity while the model yields a list, so choosing which one is left to
         * the caller.
         */
        void showConsolidation(ConsolidationEntity bean);

        void setConsolidationAdapter(RecyclerView.Adapter adapter);
    }
}
