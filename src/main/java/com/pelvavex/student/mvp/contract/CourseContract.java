/*
 * Declares a view and a model interface with no members of their own.
 */
package com.pelvavex.student.mvp.contract;

public interface CourseContract {
    interface CourseView extends com.jess.arms.mvp.IView {
    }

    interface CourseModel extends com.jess.arms.mvp.IModel {
    }
}
