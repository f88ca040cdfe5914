package com.pelvavex.student.mvp.contract;

/**
 * The notice detail view and model declare no methods.
 */
public interface NoticeDetailContract {
    interface NoticeDetailView extends com.jess.arms.e.e {
    }

    interface NoticeDetailModel extends com.jess.arms.e.c {
    }
}
