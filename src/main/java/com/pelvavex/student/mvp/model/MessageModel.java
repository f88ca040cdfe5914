package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.ExamContract2;

import javax.inject.Inject;

/**
 * Implements ExamContract2.ExamModel with no request methods of its own. a() calls super.a() and
 * then releases gson and application.
 */
@com.jess.arms.b.c.a_2
public class MessageModel extends com.jess.arms.e.a_2 implements ExamContract2.ExamModel {
    private Gson gson;
    private Application application;

    @Inject
    public MessageModel(com.jess.arms.d.f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
