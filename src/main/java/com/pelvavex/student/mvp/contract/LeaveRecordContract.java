/*
 * Pairs a paged list view with a model that fetches one page of LeaveRecordEntity for a user id,
 * given a page number and page size. The view has a count, a no-more-data flag, an adapter and a
 * load-more finish.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.LeaveRecordEntity;

import io.reactivex.Observable;

import java.util.List;

public interface LeaveRecordContract {
    interface LeaveRecordView extends com.jess.arms.mvp.IView {
        void showCount(int sum);

        void setNoMoreData(boolean noMoreData);

        void setAdapter(RecyclerView.Adapter adapter);

        /**
         * Ends a load-more request. Whether more pages exist is told through setNoMoreData.
         */
        void finishLoadMore();
    }

    interface LeaveRecordModel extends com.jess.arms.mvp.IModel {
        Observable<BaseJson<List<LeaveRecordEntity>>> fetchLeaveRecords(long userId, int pageNo, int pageSize);
    }
}
