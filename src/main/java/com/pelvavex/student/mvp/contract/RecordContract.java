/*
 * Defines a paged record list: the model loads RecordEntity lists by page and type id, and the
 * view sets the adapter and page index, triggers a refresh and toggles refreshing.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.RecordEntity;

import io.reactivex.Observable;

import java.util.List;

public interface RecordContract {

    interface RecordModel extends com.jess.arms.mvp.IModel {

        Observable<BaseJson<List<RecordEntity>>> loadRecords(int page, int typeId);
    }

    interface RecordView extends com.jess.arms.mvp.IView {
        void setAdapter(RecyclerView.Adapter adapter);

        void refreshRecords();

        void setPageIndex(int pageIndex);

        void setRefreshEnabled(boolean enable);
    }
}
