/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface CartContract {

    interface CartModel extends com.jess.arms.mvp.IModel {

    }

    interface CartView extends com.jess.arms.mvp.IView {

    }
}
