/*
 * Validates a password change from the view and sends it through the model, then reports the
 * outcome back to the view. changePassword checks its three inputs in order and stops at the first
 * failure. It calls mModel.resetPassword only when the two new entries match. The request runs on
 * an IO thread, retries on error and is bound to the view lifecycle, while ShowLoadingConsumer5
 * and HideLoadingAction7 call the static showLoading and hideLoading helpers around it.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ResetPasswordContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<ResetPasswordContract.ResetPasswordModel, ResetPasswordContract.ResetPasswordView> {
    /**
     * Passed to the ErrorHandleSubscriber built in changePassword, so a request that still fails
     * after its retries goes through the shared error handling.
     */
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    @Inject
    public ChangePasswordPresenter(ResetPasswordContract.ResetPasswordModel model, ResetPasswordContract.ResetPasswordView view, RxErrorHandler handler, Application app, ImageLoader loader, AppManager manager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = app;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected references are released.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void changePassword(String oldPass, String newPass, String surePass) {
        if (TextUtils.isEmpty(oldPass)) {
            mRootView.showMessage("请输入原始密码！");
            return;
        }
        if (TextUtils.isEmpty(newPass)) {
            mRootView.showMessage("新密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(surePass)) {
            mRootView.showMessage("新密码不能为空！");
            return;
        }

        // This runs only after all three fields were found non-empty, so newPass is not null here;
        // a mismatch goes through showResult(false, ...), the same channel as a server-side
        // failure, rather than showMessage.
        if (!newPass.equals(surePass)) {
            mRootView.showResult(false, "两次新密码不一致");
            return;
        }
        // The first subscribeOn puts the request on an IO thread; the later mainThread subscribeOn
        // only affects the doOnSubscribe above it, so the loading indicator is shown on the main
        // thread. RetryWithDelay(2, 2) resubscribes up to twice, two seconds apart, and
        // doAfterTerminate hides the indicator after either completion or error.
        mModel.resetPassword(oldPass, newPass)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(ShowLoadingConsumer5.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideLoadingAction7.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseJson json) {
                        // A success flag gives showResult(true, null); otherwise the server
                        // message is concatenated onto an empty string, so a null message arrives
                        // as the text null instead of a null argument.
                        if (json.isSuccess()) {
                            mRootView.showResult(true, null);
                        } else {
                            mRootView.showResult(false, ""+json.getMsg());
                        }
                    }
                });

    }

    // Shows the loading indicator once the request is subscribed
    static void showLoading(ChangePasswordPresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    // Hides the loading indicator after the request ends
    static void hideLoading(ChangePasswordPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }
}
