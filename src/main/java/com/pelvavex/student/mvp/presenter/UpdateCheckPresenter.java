/*
 * Asks the model for update information on each checkUpdate call and passes any non-null result to
 * the view's showUpdateInfo. The request runs through RxUtils.applySchedulers with a plain
 * Observer, so the injected RxErrorHandler is not used on this path. Errors and completion end the
 * stream without any call to the view. onDestroy nulls the injected references after the base
 * teardown.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.VersionContract;
import com.pelvavex.student.mvp.model.entity.UpdateInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UpdateCheckPresenter extends
        BasePresenter<VersionContract.VersionModel, VersionContract.VersionView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public UpdateCheckPresenter(VersionContract.VersionModel model,
                                VersionContract.VersionView view,
                                RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader,
                                AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Each call subscribes to a new request, so several calls in quick succession can each end in
     * a showUpdateInfo call.
     */
    public void checkUpdate() {
        mModel.fetchUpdateInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Observer<UpdateInfoEntity>() {
                    // The Disposable is not stored, so this presenter holds no handle with which
                    // to cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateInfoEntity updateInfoEntity) {
                        handleUpdateInfo(updateInfoEntity);
                    }

                    void handleUpdateInfo(UpdateInfoEntity updateInfoEntity) {
                        if (updateInfoEntity != null) {
                            mRootView.showUpdateInfo(updateInfoEntity);
                        }
                    }

                    // A failed check produces no message and no change to the view; the view stays
                    // as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Drops the four injected references after super.onDestroy(), so later calls on this instance see null
     * for them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
