package com.pelvavex.student.mvp.contract;

public interface ExamContract {
    interface ExamView extends com.jess.arms.e.e {
        /**
         * The adapter type is com.jess.arms.base.c; the model is empty.
         */
        com.jess.arms.base.c createAdapter();
        void showMessage(String msg);
    }

    interface ExamModel extends com.jess.arms.e.c {
    }
}
