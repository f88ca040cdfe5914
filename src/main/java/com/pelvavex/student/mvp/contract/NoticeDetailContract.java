/*
 * Pairs a view that has a single onReload callback with an empty model.
 */
package com.pelvavex.student.mvp.contract;

public interface NoticeDetailContract {
    interface NoticeDetailView extends com.jess.arms.mvp.IView {
        void onReload();
    }

    interface NoticeDetailModel extends com.jess.arms.mvp.IModel {
    }
}
