/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface TopicContract {

    interface TopicModel extends com.jess.arms.mvp.IModel {

    }

    interface TopicView extends com.jess.arms.mvp.IView {

    }
}
