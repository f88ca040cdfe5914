/*
 * Serves resource listings and download lookups for a class through the ClassApi service from
 * BaseModel's repository manager: fetchPdfItems passes the class id and type to getClassResources,
 * and fetchPdf asks getDownloadAddress about a single name. onDestroy drops the injected Gson and
 * Application after the base teardown.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvavex.student.mvp.contract.PdfContract;
import com.pelvavex.student.mvp.model.api.service.ClassApi;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.PdfItemEntiy;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PdfModel extends BaseModel implements PdfContract.PdfModel {
    private Gson gson;
    private Application application;

    @Inject
    public PdfModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseJson<List<PdfItemEntiy>>> fetchPdfItems(long classId, int type) {
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getClassResources(classId, type);
    }

    @Override
    public Observable<BaseJson> fetchPdf(String name) {
        // The response is a raw BaseJson with no typed payload, so the caller reads the address
        // out of it.
        return mRepositoryManager.obtainRetrofitService(ClassApi.class).getDownloadAddress(name);
    }
}
