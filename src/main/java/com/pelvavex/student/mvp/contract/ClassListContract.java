/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface ClassListContract {

    interface ClassListModel extends com.jess.arms.mvp.IModel {

    }

    interface ClassListView extends com.jess.arms.mvp.IView {

    }
}
