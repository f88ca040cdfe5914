package com.pelvavex.student.mvp.contract;

/**
 * Both interfaces are empty; an added abstract method breaks every implementer.
 */
public interface ClassListContract {

    interface ClassListModel extends com.jess.arms.e.c {

    }

    interface ClassListView extends com.jess.arms.e.e {

    }
}
