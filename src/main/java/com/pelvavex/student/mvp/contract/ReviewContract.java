/*
 * Declares a view and a model interface with no members of their own.
 */
package com.pelvavex.student.mvp.contract;

public interface ReviewContract {
    interface ReviewView extends com.jess.arms.mvp.IView {
    }

    interface ReviewModel extends com.jess.arms.mvp.IModel {
    }
}
