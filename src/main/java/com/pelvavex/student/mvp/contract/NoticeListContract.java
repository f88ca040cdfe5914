/*
 * Declares an empty model and a view that sets a RecyclerView adapter and an int selection.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

public interface NoticeListContract {

    interface NoticeListModel extends com.jess.arms.mvp.IModel {

    }

    interface NoticeListView extends com.jess.arms.mvp.IView {

        void setNoticeAdapter(RecyclerView.Adapter adapter);

        void setNoticeSelection(int select);
    }
}
