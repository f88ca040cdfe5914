/*
 * Empty model and view interfaces adding nothing beyond IModel and IView.
 */
package com.pelvavex.student.mvp.contract;

public interface ScheduleContract {

    interface ScheduleModel extends com.jess.arms.mvp.IModel {

    }

    interface ScheduleView extends com.jess.arms.mvp.IView {

    }
}
