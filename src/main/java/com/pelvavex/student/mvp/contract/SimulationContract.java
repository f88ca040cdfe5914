/*
 * Defines a paged simulation load: the model fetches a SimulationEntity by type, table id and page
 * index, and the view sets the adapter and page, ends load-more, flags the end of data and reports
 * a count.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SimulationEntity;

import io.reactivex.Observable;

public interface SimulationContract {

    interface SimulationModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<SimulationEntity>> loadSimulation(int type, int tableId, int pageIndex);
    }

    interface SimulationView extends com.jess.arms.mvp.IView {
        void setSimulationAdapter(RecyclerView.Adapter adapter);

        void finishLoadMore();

        void setNoMoreData(boolean noMoreData);

        void setSimulationPage(int page);

        int getSimulationCount();
    }
}
