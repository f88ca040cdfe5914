/*
 * Runs a two-stage flow for one screen. The register method checks the password and its
 * confirmation, and registerWithCode then sends phone, password and code through the model's
 * changePassword request. When that succeeds, a 200 ms timer tied to the view starts login with
 * the same phone and password, and a successful login fills the shared UserSession and push id.
 * Loading is opened by hand before the first request and closed on its failure paths, while the
 * second request uses the loading transformer. Both requests retry through RetryWithDelay before
 * reaching their subscribers.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.LoginContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class RegisterPresenter2 extends com.jess.arms.mvp.BasePresenter<LoginContract2.LoginModel, LoginContract2.LoginView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public RegisterPresenter2(LoginContract2.LoginModel model, LoginContract2.LoginView view,
                              RxErrorHandler rxErrorHandler, Application application,
                              ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The phone and code are not checked here. Only the two password fields are validated before
     * any request is sent.
     */
    public void register(String phone, String password, String confirm, String code) {
        // A null or empty value in either field stops the method here with a prompt, and no
        // request is made.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            mRootView.showMessage("请输入密码！");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mRootView.showMessage("请重新输入密码");
            return;
        }

        if (TextUtils.isEmpty(confirm)) {
            mRootView.showMessage("请再次输入密码");
            return;
        }

        // The comparison is exact and case-sensitive, so "abc1" and "ABC1" are treated as a
        // mismatch and show the mismatch prompt.
        if (password.equals(confirm)) {
            registerWithCode(phone, password, code);
        } else {
            mRootView.showMessage("输入密码不一致");
        }
    }

    /**
     * Phone and password are final so the anonymous subscriber and the delayed timer callback can
     * reuse them for the follow-up login.
     */
    private void registerWithCode(final String phone, final String password, String code) {
        // Loading is shown explicitly. The failure branch and onError below hide it, while the
        // success branch leaves it shown until the login that follows.
        mRootView.showLoading();
        // A failing request is retried up to two more times, one second apart, and only after that
        // does onError run.
        mModel.changePassword(phone, password, code).retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.<BaseJson>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson response) {
                        if (response.isSuccess()) {
                            //此时注册成功，可以直接进行登陆
                            RxUtils.runAfterDelay(200L, TimeUnit.MILLISECONDS, mRootView, new RxUtils.TimerCallback() {
                                @Override
                                public void onTimeout() {
                                    login(phone, password);
                                }
                            });
                        } else {
                            // Hides loading before the message, since no login follows on this
                            // path.
                            mRootView.hideLoading();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    // Hides loading first, then lets the base subscriber hand the error to
                    // rxErrorHandler.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Called only from the timer in registerWithCode, which passes the registration phone as the
     * username.
     */
    private void login(String username, String password) {
        mModel.login(username, password).retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.<BaseJson<UserInfo>>loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserInfo>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserInfo> userInfoBaseJson) {
                        handleResponse(userInfoBaseJson);
                    }

                    public void handleResponse(BaseJson<UserInfo> response) {
                        // The session is filled before the view is told of success, so the view
                        // already sees the logged-in state when it reacts. A successful reply must
                        // carry a non-null value.
                        if (response.isSuccess()) {
                            UserSession session = UserSession.getInstance();
                            session.setLoggedIn(true);
                            session.setAccessToken(response.getValue().getAccessToken());
                            session.setUserInfo(response.getValue());
                            PushRegistrationManager.getInstance().setPushUid(response.getValue().getId() + "");
                            // Unlike the failure branch below, this branch does not call
                            // hideLoading.
                            mRootView.showLoginResult(true, null);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showLoginResult(false, response.getMsg());
                        }
                    }

                    // Does not call super.onError, so a login error never reaches rxErrorHandler.
                    // The view only receives a false result with a fixed message.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showLoginResult(false, "登录失败，请重新登录");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
