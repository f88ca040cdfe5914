/*
 * Drives the sign-up and password-reset requests for an account screen and ends each successful
 * request by logging in. submitRegistration checks the two password fields. registerAccount then
 * calls either mModel.resetPassword or mModel.register. A good reply leads to loginAccount, which
 * fills UserSession, sets the push uid and reports through mRootView.onAuthResult; a third-party
 * registration is posted on EventBus instead. Every request reports through an
 * ErrorHandleSubscriber built on errorHandler.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ThirdPartyLoginInfo;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.AccountContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ThirdEntity;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * Registration, password reset and login. The flow branches on mRootView.getRetryCount(): 2 resets the
 * password, 4 posts third-party info after registering, and other values log in after registering.
 */
@com.jess.arms.di.scope.ActivityScope
public class AccountPresenter2 extends com.jess.arms.mvp.BasePresenter<AccountContract2.AccountModel, AccountContract2.AccountView> {

    /**
     * Passed to each ErrorHandleSubscriber below; onDestroy clears it, so the request methods must
     * be called before onDestroy.
     */
    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    @Inject
    public AccountPresenter2(AccountContract2.AccountModel model, AccountContract2.AccountView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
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
     * Checks run in a fixed order and only the first failure is shown: an empty password, then an
     * empty confirmation, then a mismatch. For example, ("abc", "") shows the second message. Only
     * an equal, non-empty pair reaches registerAccount; phoneNumber and code are passed on
     * unchecked.
     */
    public void submitRegistration(String phoneNumber, String password, String password2, String code, ThirdEntity thirdEntity) {
        if (!TextUtils.isEmpty(password)) {
            if (!TextUtils.isEmpty(password2)) {
                if (password.equals(password2)) {
                    registerAccount(phoneNumber, password, code, thirdEntity);
                } else {
                    mRootView.showMessage("输入密码不一致");
                }
            } else {
                mRootView.showMessage("请再次输入密码");
            }
        } else {
            mRootView.showMessage("请重新输入密码");
        }
    }

    /**
     * showLoading is called once here for both branches. Each failure path below and in
     * verifyAndLogin calls hideLoading, while a successful reply leaves the indicator shown into
     * the next step.
     */
    private void registerAccount(final String account, final String password, String code, final ThirdEntity thirdPartyEntity) {
        mRootView.showLoading();
        if(mRootView.getRetryCount() == 2) {
            verifyAndLogin(account, password, code);
        } else {
            mModel.register(account, password, code)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson model) {
                            handleResponse(model);
                        }

                       public void handleResponse(BaseJson result) {
                            if (result.isSuccess()) {
                                // The retry count is read again when the reply arrives, not when
                                // the request began, so a value changed in between picks the
                                // branch.
                                if(mRootView.getRetryCount() == 4) {  //第三方登录进入
                                    ThirdPartyLoginInfo info = new ThirdPartyLoginInfo();
                                    info.thirdName = account;
                                    info.thirdId = password;
                                    info.thirdInfo = thirdPartyEntity;
                                    EventBus.getDefault().post(info);
                                    mRootView.killMyself();
                                } else {
                                    // Logs in with the account and password that were just
                                    // registered; the loading indicator is left for loginAccount.
                                    loginAccount(account, password);
                                }
                            } else {
                                mRootView.hideLoading();
                                mRootView.showMessage(result.getMsg());
                            }
                        }

                        // mRootView.hideLoading() runs before the base class hands the error to errorHandler.
                        @Override
                        public void onError(@NonNull Throwable t) {
                            mRootView.hideLoading();
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, before an error
     * reaches onError, so a failing login sends at most three requests.
     */
    private void loginAccount(String account, String pwd) {
        //登录
        mModel.login(account, pwd).retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<UserInfo> result) {
                        handleResponse(result);
                    }

                    public void handleResponse(BaseJson<UserInfo> result) {
                        if (result.isSuccess()) {
                            // On success the token, the logged-in flag and the user info are
                            // stored before the push uid is set and the view is told, so
                            // onAuthResult can read a filled UserSession. result.getValue() must
                            // be non-null whenever isSuccess() is true.
                            UserSession session = UserSession.getInstance();
                            session.setAccessToken(result.getValue().getAccessToken());
                            session.setLoggedIn(true);
                            session.setUserInfo(result.getValue());
                            PushRegistrationManager.getInstance().setPushUid(result.getValue().getId() + "");
                            mRootView.onAuthResult(true, null);
                        } else {
                            mRootView.hideLoading();
                            mRootView.onAuthResult(false, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the base handling: super.onError is not called, so errorHandler
                        // never sees login failures and the view gets only this fixed message.
                        mRootView.onAuthResult(false, "登录失败，请重新登录");
                    }
                });
    }

    /**
     * Resets the password using the code, then logs in with the new password. The reset call is
     * retried like the login, up to two more times one second apart.
     */
    private void verifyAndLogin(final String account, final String password, String code) { //重置密码
        mModel.resetPassword(account, password, code)
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson result) {
                        handleResponse(result);
                    }

                    public  void handleResponse(BaseJson result) {
                        if(result.isSuccess()) {
                            loginAccount(account, password);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }
}
