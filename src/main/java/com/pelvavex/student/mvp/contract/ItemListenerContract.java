/*
 * Declares an empty model and a view that accepts a ChoiceAdapter, a concrete adapter type rather
 * than RecyclerView.Adapter.
 */
package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.ui.adapter.ChoiceAdapter;

public interface ItemListenerContract {

    interface ItemListenerModel extends com.jess.arms.mvp.IModel {

    }

    interface ItemListenerView extends com.jess.arms.mvp.IView {

        void setAdapter(ChoiceAdapter adapter);
    }
}
