/*
 * Declares a view and a model interface with no members of their own.
 */
package com.pelvavex.student.mvp.contract;

public interface SignContract {
    interface SignView extends com.jess.arms.mvp.IView {
    }

    interface SignModel extends com.jess.arms.mvp.IModel {
    }
}
