package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.LayoutContract;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ArticleModel extends com.jess.arms.mvp.BaseModel
        implements LayoutContract.LayoutModel {

    private Gson gson;
    private Application application;

    @Inject
    public ArticleModel(com.jess.arms.integration.IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * super.onDestroy() is called first, while the fields still hold their values. After that, gson and
     * application stay null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
