/*
 * Declares an empty model and a view that hands out its BaseActivity host and accepts a
 * DefaultAdapter loader.
 */
package com.pelvavex.student.mvp.contract;

public interface ExamContract2 {

    interface ExamModel extends com.jess.arms.mvp.IModel {

    }

    interface ExamView extends com.jess.arms.mvp.IView {

        com.jess.arms.base.BaseActivity provideHost();

        void setLoader(com.jess.arms.base.DefaultAdapter loader);
    }
}
