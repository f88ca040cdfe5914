/*
 * Offers two raw downloads for its presenter. Each obtains the user service from the repository
 * manager, fetches a fixed address and hands back the unparsed ResponseBody. No argument or stored
 * field shapes either request. onDestroy() drops the held Gson and Application after the base
 * class cleans up.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.student.mvp.contract.TrainingContract;
import com.pelvavex.student.mvp.model.api.service.UserApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@com.jess.arms.di.scope.ActivityScope
public class SpecialModel extends com.jess.arms.mvp.BaseModel
        implements TrainingContract.TrainingModel {

    private Gson gson;
    private Application application;

    @Inject
    public SpecialModel(com.jess.arms.integration.IRepositoryManager repositoryManager,
                        Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBody> downloadTrainingPdf() {
        // The whole query string is fixed in the address, so every call asks for the same
        // resource. The caller must read and close the body.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).fetchUrl("http://m.exam-paper.example/examPaperApp/NewSpecialList?php_new_123sid=SESSION_ID_PLACEHOLDER&tourists=1&sign=SIGN_PLACEHOLDER");
    }

    @Override
    public Observable<ResponseBody> downloadTrainingVideo() {
        // This uses a different service method from the one above, fetchResource rather than
        // fetchUrl, and also takes a fixed address.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).fetchResource("https://www.baidu.com/index.php?tn=baidusite");
    }

}
