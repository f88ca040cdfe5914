/*
 * Declares a view and a model interface with no members of their own.
 */
package com.pelvavex.student.mvp.contract;

public interface SettingsContract {
    interface SettingsView extends com.jess.arms.mvp.IView {
    }

    interface SettingsModel extends com.jess.arms.mvp.IModel {
    }
}
