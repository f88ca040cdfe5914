/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface HelpContract {

    interface HelpModel extends com.jess.arms.mvp.IModel {

    }

    interface HelpView extends com.jess.arms.mvp.IView {

    }
}
