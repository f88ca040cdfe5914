package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.LayoutContract;

import javax.inject.Inject;

@com.jess.arms.b.c.a_2
public class ArticleModel extends com.jess.arms.e.a_2
        implements LayoutContract.LayoutModel {

    private Gson gson;
    private Application application;

    @Inject
    public ArticleModel(com.jess.arms.d.f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.a() is called first, while the fields still hold their values. After that, gson and
     * application stay null.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

}
