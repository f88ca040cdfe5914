/*
 * Declares an empty model and a view that places a RecyclerView adapter at an int position.
 */
package com.pelvavex.student.mvp.contract;

import android.support.v7.widget.RecyclerView;

public interface LayoutContract {

    interface LayoutModel extends com.jess.arms.mvp.IModel {

    }

    interface LayoutView extends com.jess.arms.mvp.IView {

        void setAdapterAt(int i, RecyclerView.Adapter adapter);
    }
}
