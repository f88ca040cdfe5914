/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface SearchContract {

    interface SearchModel extends com.jess.arms.mvp.IModel {

    }

    interface SearchView extends com.jess.arms.mvp.IView {

    }
}
