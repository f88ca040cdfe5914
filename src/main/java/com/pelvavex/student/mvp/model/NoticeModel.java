/*
 * Holds the repository manager, Gson and Application for the item-listener contract's model and
 * adds no request methods.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.ItemListenerContract;

import javax.inject.Inject;

@ActivityScope
public class NoticeModel extends BaseModel implements ItemListenerContract.ItemListenerModel {

    private Gson gson;
    private Application application;

    @Inject
    public NoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before both fields are nulled. After this call the instance has no
        // Gson or Application and should be discarded.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
