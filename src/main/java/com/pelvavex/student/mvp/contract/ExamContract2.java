package com.pelvavex.student.mvp.contract;

public interface ExamContract2 {

    /**
     * The model is empty; only the view declares members.
     */
    interface ExamModel extends com.jess.arms.e.c {

    }

    interface ExamView extends com.jess.arms.e.e {

        com.jess.arms.base.c provideHost();

        void setLoader(com.jess.arms.base.j loader);
    }
}
