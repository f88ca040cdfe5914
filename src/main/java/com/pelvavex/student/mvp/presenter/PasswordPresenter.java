/*
 * Validates a phone number and a password entered twice, then signs the user in with two chained
 * model requests. submit checks the two password fields, checkAndLogin checks the phone and
 * password formats, and login sends the credentials. Only a successful login starts loadUserInfo,
 * which stores the token and user in UserSession and sets the push uid. Checks and responses
 * report to the view through showLoginResult, with false and a message when they fail.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ReflectUtils;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.LoginContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PasswordPresenter extends
        BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public PasswordPresenter(LoginContract.LoginModel model, LoginContract.LoginView view,
                             RxErrorHandler handler, Application application,
                             ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Checks run in order and stop at the first failure: both fields must be non-empty, then
     * equal. For example, "abc123" and "abc124" fail the second check and no request is made. The
     * phone is checked later, in checkAndLogin.
     */
    public void submit(String phone, String pwd, String ensurePwd) {

        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(ensurePwd)) {
            mRootView.showLoginResult(false, "请输入密码！");
        } else if (!pwd.equals(ensurePwd)) {
            mRootView.showLoginResult(false, "两次密码不一致！");
        } else {
            checkAndLogin(phone, pwd, true);
        }
    }

    /**
     * When showLoading is true, loading is shown before any validation. The phone must pass
     * ReflectUtils.isPhoneNumber before the password is checked with isValidPassword, and login
     * starts only when both pass.
     */
    public void checkAndLogin(final String phone, final String password, final boolean showLoading) {
        if (showLoading) {
            mRootView.showLoading();
        }

        if (ReflectUtils.isPhoneNumber(phone)) {
            if (ReflectUtils.isValidPassword(password)) {
                login(phone, password);
            } else {
                mRootView.showLoginResult(false, "请6到20位输入密码");
            }
        } else {
            mRootView.showLoginResult(false, "请重新输入手机号");
        }
    }

    private void login(final String phone, final String password) {
        mModel.login(phone, password)
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        handleLogin(o);
                    }

                    // A failed login response hides the loading state here and shows the server's
                    // message. A success keeps loading visible and moves on to loadUserInfo with
                    // the same credentials.
                    void handleLogin(BaseJson jsonResult) {
                        if (jsonResult.isSuccess()) {
                            loadUserInfo(phone, password);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showLoginResult(false, jsonResult.getMsg());
                        }
                    }

                    // Network errors go to the RxErrorHandler through super.onError, and then the
                    // loading state is hidden.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void loadUserInfo(final String phone, final String password) {
        mModel.fetchUserInfo(phone, password)
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<UserInfo> o) {
                        handleUserInfo(o);
                    }

                    // The session is filled with the token, the logged-in flag and the user info,
                    // and the push uid is set from the user id turned into a String. All of this
                    // happens before showLoginResult(true, null), so the view can read them as
                    // soon as it is told of success.
                    void handleUserInfo(BaseJson<UserInfo> jsonResult) {
                        if (jsonResult.isSuccess()) {
                            UserSession session = UserSession.getInstance();
                            session.setAccessToken(jsonResult.getValue().getAccessToken());
                            session.setLoggedIn(true);
                            session.setUserInfo(jsonResult.getValue());

                            PushRegistrationManager.getInstance()
                                    .setPushUid(jsonResult.getValue().getId() + "");
                            mRootView.showLoginResult(true, null);
                        } else {
                            mRootView.showLoginResult(false, jsonResult.getMsg());
                        }
                    }
                });
    }
}
