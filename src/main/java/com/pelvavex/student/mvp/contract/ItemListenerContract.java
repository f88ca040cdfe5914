package com.pelvavex.student.mvp.contract;

import com.pelvavex.student.mvp.ui.adapter.ChoiceAdapter;

public interface ItemListenerContract {

    interface ItemListenerModel extends com.jess.arms.e.c {

    }

    interface ItemListenerView extends com.jess.arms.e.e {

        /**
         * Only the view side declares a member; the model interface is empty.
         */
        void setAdapter(ChoiceAdapter adapter);
    }
}
