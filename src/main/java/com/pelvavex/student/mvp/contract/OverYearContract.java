/*
 * Pairs a view that has the same four members as LeaveRecordView with a model that pages
 * OverYearEntity data by learning phase, page number and page size. The model emits one entity
 * rather than a list.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.OverYearEntity;

import io.reactivex.Observable;

public interface OverYearContract {
    interface OverYearView extends com.jess.arms.mvp.IView {
        void showCount(int count);

        void setNoMoreData(boolean noMoreData);

        void setAdapter(RecyclerView.Adapter adapter);

        void finishLoadMore();
    }

    interface OverYearModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<OverYearEntity>> fetchOverYear(int learningPhase, int pageNo, int pageSize);
    }
}
