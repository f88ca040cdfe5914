/*
 * Declares a view and a model interface with no members of their own.
 */
package com.pelvavex.student.mvp.contract;

public interface ScoreContract {
    interface ScoreView extends com.jess.arms.mvp.IView {
    }

    interface ScoreModel extends com.jess.arms.mvp.IModel {
    }
}
