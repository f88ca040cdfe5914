/*
 * Checks for an app update by fetching update information from the model and passing a non-null
 * result to the view. checkUpdate is the only entry point. The loading indicator is handled by
 * RxUtils.loadingTransformer, and onDestroy releases the held app-level references.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class UpdateInfoPresenter extends BasePresenter<UpdateContract.UpdateModel, UpdateContract.UpdateView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public UpdateInfoPresenter(UpdateContract.UpdateModel model, UpdateContract.UpdateView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The request is retried up to 2 times, 1 second apart, before the error reaches the
     * subscriber.
     */
    public void checkUpdate() {
        mModel.fetchUpdateInfo().retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.<UpdateInfoEntity>loadingTransformer(mRootView)).subscribe(new Observer<UpdateInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdateInfoEntity entity) {
                onUpdateInfo(entity);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A null entity is ignored, so showUpdateInfo is only ever called with real data.
     */
    private void onUpdateInfo(UpdateInfoEntity entity) {
        if(entity != null) {
            mRootView.showUpdateInfo(entity);
        }
    }

    /**
     * Runs the base cleanup first, then drops the references to the error handler and the
     * app-level objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
