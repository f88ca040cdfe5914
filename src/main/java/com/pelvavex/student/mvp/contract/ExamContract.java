package com.pelvavex.student.mvp.contract;

public interface ExamContract {
    interface ExamView extends com.jess.arms.mvp.IView {
        /**
         * The adapter type is com.jess.arms.base.BaseActivity; the model is empty.
         */
        com.jess.arms.base.BaseActivity createAdapter();
        void openFile(String msg);
    }

    interface ExamModel extends com.jess.arms.mvp.IModel {
    }
}
