package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.contract.SatisfactionContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SatisfactionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for submitting a satisfaction entry. It holds the injected collaborators until onDestroy()
 * releases them.
 */
@com.jess.arms.di.scope.ActivityScope
public class SatisfactionPresenter extends com.jess.arms.mvp.BasePresenter<SatisfactionContract.SatisfactionModel, SatisfactionContract.SatisfactionView> {
    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    @Inject
    public SatisfactionPresenter(SatisfactionContract.SatisfactionModel model, SatisfactionContract.SatisfactionView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void submitSatisfaction(SatisfactionEntity entity) {  //提交

        // subscribeOn(mainThread) sits below doOnSubscribe, so mRootView.showLoading() runs on the main thread. The
        // earlier subscribeOn(io) still decides where the request itself is subscribed. Swapping
        // the two moves that callback off the main thread.
        mModel.submitSatisfaction(entity).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson result) {
                        handleResponse(result);
                    }

                    public void handleResponse(BaseJson result) {
                        // Code "605" counts as success alongside isSuccess(), so both show the
                        // success toast and call mRootView.killMyself().
                        if (result.isSuccess() || "605".equals(result.getCode())) {
                            ToastUtils.showToast("提交成功");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showToast("提交失败");
                        }
                    }


                    // Only delegates to ErrorHandleSubscriber, which routes the error through
                    // errorHandler.
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * super.onDestroy() runs first, then the collaborator references are dropped so the presenter no
     * longer holds the Application.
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
