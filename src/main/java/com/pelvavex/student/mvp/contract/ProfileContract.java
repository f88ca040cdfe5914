/*
 * Declares a view and a model interface with no members of their own.
 */
package com.pelvavex.student.mvp.contract;

public interface ProfileContract {
    interface ProfileView extends com.jess.arms.mvp.IView {
    }

    interface ProfileModel extends com.jess.arms.mvp.IModel {
    }
}
