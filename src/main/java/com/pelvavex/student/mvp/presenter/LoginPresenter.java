/*
 * Drives password login for one screen. The login method checks the password, requests the account
 * from the model, retries failed requests, and shows loading through the view. On a successful
 * reply it stores the access token, the logged-in flag and the user info in the shared UserSession
 * singleton, registers the user id for push, and then reports success to the view. Errors reaching
 * the subscriber are routed to the injected RxErrorHandler, so login must run before onDestroy
 * clears that field.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.AccountContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class LoginPresenter extends com.jess.arms.mvp.BasePresenter<AccountContract.AccountModel, AccountContract.AccountView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public LoginPresenter(AccountContract.AccountModel model, AccountContract.AccountView view,
                          RxErrorHandler rxErrorHandler, Application application,
                          ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Only the password is validated here. The phone is passed to the model as given, even when it
     * is empty.
     */
    public void login(String phone, String password) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one stops the method with
        // a prompt and sends no request.
        if (TextUtils.isEmpty(password)) {
            mRootView.showMessage("请输入密码！");
            return;
        }
        // RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, so a failing
        // request is tried at most three times before its error reaches the subscriber.
        mModel.fetchAccount(phone, password)
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.<BaseJson<UserInfo>>loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserInfo>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserInfo> userInfoBaseJson) {
                        handleResponse(userInfoBaseJson);
                    }

                    public void handleResponse(BaseJson<UserInfo> response) {
                        // A successful reply must carry a non-null value, because getValue() is
                        // dereferenced directly for the token, the user info and the id.
                        if (response.isSuccess()) {
                            UserSession session = UserSession.getInstance();
                            session.setAccessToken(response.getValue().getAccessToken());
                            session.setLoggedIn(true);
                            session.setUserInfo(response.getValue());
                            // String concatenation turns the id into text, so an id of 42 is
                            // registered as "42".
                            PushRegistrationManager.getInstance().setPushUid(response.getValue().getId() + "");
                            mRootView.showResult(true, null);
                        } else {
                            // A reply that arrives but is not a success leaves UserSession
                            // untouched and passes the server's message to the view.
                            mRootView.showResult(false, response.getMsg());
                        }
                    }
                });
    }

    /**
     * After super.onDestroy(), the four held references are null and must not be used here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
