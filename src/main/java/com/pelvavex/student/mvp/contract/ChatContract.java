/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface ChatContract {

    interface ChatModel extends com.jess.arms.mvp.IModel {

    }

    interface ChatView extends com.jess.arms.mvp.IView {

    }
}
