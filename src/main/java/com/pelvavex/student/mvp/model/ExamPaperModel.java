/*
 * Implements the download contract's model. fetchFile requests a fixed URL with a fixed extra
 * argument through UserApi and returns the raw response body. The injected gson and application
 * are held until onDestroy clears them.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.mvp.contract.DownloadContract;
import com.pelvavex.student.mvp.model.api.service.UserApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@com.jess.arms.di.scope.ActivityScope
public class ExamPaperModel extends com.jess.arms.mvp.BaseModel
        implements DownloadContract.DownloadModel {
    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel, and fetchFile uses the inherited
     * mRepositoryManager.
     */
    @Inject
    public ExamPaperModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears both fields after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBody> fetchFile() {

        // Both arguments are literals, so every call makes the same request. The raw ResponseBody
        // is returned unparsed, and the subscriber has to read and close it.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).fetchUrlWithParam("http://exam.example/examPaperApp/NewSpecialList?php_new_123sid=SESSION_ID_PLACEHOLDER&tourists=1&sign=SIGN_PLACEHOLDER", "5");

    }
}
