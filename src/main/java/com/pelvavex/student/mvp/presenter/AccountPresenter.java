/*
 * Handles three account actions for a view. It sends a phone number through the model's checkCode
 * request and reports the outcome to the view. Logout signs the profile off in analytics, fires
 * the model's fetchInfo request and resets the local session, push and exercise flags. It also
 * asks for camera permission and tells the view when the permission is granted. Both requests
 * start on the io scheduler and deliver results on the main thread. The verification request is
 * also bound to the view's lifecycle. The injected dependencies are released in onDestroy.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.ExerciseStatusManager;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AccountPresenter extends BasePresenter<PermissionContract.PermissionModel, PermissionContract.PermissionView> {
    /**
     * The subscribers use this handler to route request failures, and it is passed to the
     * permission request. It is set to null in onDestroy along with the other injected fields.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public AccountPresenter(PermissionContract.PermissionModel model, PermissionContract.PermissionView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Shows loading while the request runs. It passes a boolean success flag to showError, plus
     * the server message when the request fails.
     */
    public void requestVerification(String phone) {
        // The first subscribeOn runs the request on the io thread. The second subscribeOn sits
        // below doOnSubscribe, so the subscribe-time hook runs on the main thread and can touch
        // the view. retryWhen resubscribes up to 3 times, 1 second apart, before an error reaches
        // the subscriber.
        mModel.checkCode(phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1))
                .doOnSubscribe(DisposableConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(ForwardingAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleVerification((BaseJson) o);
                    }

                    public void handleVerification(BaseJson json) {
                        // On success the message is null. Otherwise the view gets the server's
                        // msg, which may itself be empty.
                        if (json.isSuccess()) {
                            mRootView.showError(true, null);
                        } else {
                            mRootView.showError(false, json.getMsg());
                        }
                    }
                });
    }

    // Loading indicator hooks used by the consumer and action of the verification chain.
    static void onVerifyStart(AccountPresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    static void onVerifyEnd(AccountPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * Signs off in analytics before starting the fetchInfo request, whose result is not acted on.
     */
    public void logout() {
        MobclickAgent.onProfileSignOff();
        mModel.fetchInfo()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseJson) o);
                    }

                    public void handleResult(BaseJson json) {

                    }
                });
        // These resets run as soon as subscribe returns, without waiting for the fetchInfo
        // response. The local session, push identity and exercise entrance flag are therefore
        // cleared even if that request fails.
        UserSession.getInstance().setLoggedIn(false);
        PushRegistrationManager.getInstance().onPushIdentityChanged();
        ExerciseStatusManager.getInstance().setEntranceComplete(false);
    }

    /**
     * Requests camera permission through the view's permission handle. Only a grant reaches the
     * view, and a denial takes no action here.
     */
    public void fetchData() {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onPermissionGranted();
            }

            @Override
            public void onRequestPermissionFailure() {
            }
        }, mRootView.requestPermissions(), errorHandler);
    }

    /**
     * super.onDestroy runs first, and then the injected references are dropped so the presenter
     * holds none of them after the view is gone.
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
