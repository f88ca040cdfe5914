/*
 * Loads one page of home exams and shows them in an adapter that the view receives on the first
 * startLoad. startLoad shows the loading indicator and then calls requestExams, which can also be
 * called alone to reload without showing it. The reply comes through a callback. A successful body
 * replaces the adapter data. An HTTP error reply is routed into onFailure, which hides loading and
 * hands the throwable to the error handler.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;
import com.pelvavex.student.mvp.ui.adapter.HomeExamAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

@ActivityScope
public class HomeExamPresenter extends BasePresenter<HomeExamContract.HomeExamModel, HomeExamContract.HomeExamView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private HomeExamAdapter mAdapter;

    @Inject
    public HomeExamPresenter(HomeExamContract.HomeExamModel model, HomeExamContract.HomeExamView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void startLoad(int page) {
        if(mAdapter == null){
            // The adapter keeps the page it was first built with. Later pages change only the
            // request.
            mAdapter = new HomeExamAdapter(mRootView.provideContext(),null,page);
            mRootView.setExamAdapter(mAdapter);
        }
        mRootView.showLoading();
        requestExams(page);
    }

    public void requestExams(int page) {

        // Extra values sent with the request as strings, in this order: page, class id and access
        // token. Through string concatenation, a null token becomes the text "null".
        List<String> param = new ArrayList<>();
        param.add(page + "");
        param.add(UserSession.getInstance().getClassId() + "");
        param.add(UserSession.getInstance().getAccessToken() + "");
        mModel.loadHomeExams(page).enqueue(new Callback<BaseJson<List<HomeExamEntity>>>() {
            @Override
            public void onResponse(Call<BaseJson<List<HomeExamEntity>>> call, Response<BaseJson<List<HomeExamEntity>>> response) {
                // A reply that arrives when there is no view is dropped.
                if(mRootView == null){
                    return;
                }
                // OkHttp's networkResponse is null when a reply came only from the cache. The
                // indicator is therefore hidden only for replies that reached the network.
                if(response.raw().networkResponse() != null){
                    mRootView.hideLoading();
                }
                if(response.isSuccessful()){
                    if(response.body().getValue() != null){
                        // replaceData swaps in the whole list, so an empty list clears the page. A
                        // null value keeps what was already shown.
                        mAdapter.replaceData(response.body().getValue());
                        mAdapter.notifyDataSetChanged();
                    }
                }else{
                    // An error reply served only from the cache produces no message and no error
                    // handling.
                    if(response.raw().networkResponse() != null){
                        mRootView.showMessage("加载失败，请下拉重新加载");
                        // Wrapping the reply in an HttpException sends it down the shared
                        // onFailure path, which hides loading and reports through the error
                        // handler.
                        onFailure(call,new HttpException(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJson<List<HomeExamEntity>>> call, Throwable t) {
                // mErrorHandler is set to null in onDestroy. If either field is null, the callback
                // stops here.
                if(mRootView == null || mErrorHandler == null){
                    return;
                }
                mRootView.hideLoading();
                mErrorHandler.getHandlerFactory().handleError(t);
            }
        },param);
    }
}
