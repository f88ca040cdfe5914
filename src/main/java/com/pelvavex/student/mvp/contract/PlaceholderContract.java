/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface PlaceholderContract {

    interface PlaceholderModel extends com.jess.arms.mvp.IModel {

    }

    interface PlaceholderView extends com.jess.arms.mvp.IView {

    }
}
