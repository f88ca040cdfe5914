/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface NoticeContract {

    interface NoticeModel extends com.jess.arms.mvp.IModel {

    }

    interface NoticeView extends com.jess.arms.mvp.IView {

    }
}
