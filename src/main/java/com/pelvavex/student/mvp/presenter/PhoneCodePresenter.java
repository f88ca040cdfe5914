/*
 * Requests a verification code for a phone number and reports the outcome to the view as an
 * integer status plus an optional message. The sendCode method checks the phone locally and only
 * then calls the code model. Loading is shown through the view while the request runs. Replies are
 * sorted into three outcomes: success, the special code "100", and all other failures.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.CodeContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class PhoneCodePresenter extends com.jess.arms.mvp.BasePresenter<CodeContract.CodeModel, CodeContract.CodeView> {
    private int retryCount = 0;
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public PhoneCodePresenter(CodeContract.CodeModel model, CodeContract.CodeView view,
                              RxErrorHandler rxErrorHandler, Application application,
                              ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Every outcome goes through showResult, with 1 for the two accepted cases and -3 for
     * rejections, whether local or from the server.
     */
    public void sendCode(String phone) {
        // TextUtils.isEmpty runs first, so a null phone never reaches length(). Only the length is
        // checked, so a 12-character or non-digit string also passes.
        if(!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            mModel.requestCode(phone).compose(RxUtils.loadingTransformer(mRootView)).subscribe(
                new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(BaseJson response) {
                        // A plain success is reported without a message.
                        if(response.isSuccess()) {
                            mRootView.showResult(1, null);
                        } else if("100".equals(response.getCode())) {
                            mRootView.showResult(1, response.getMsg());
                        } else {
                            mRootView.showResult(-3, response.getMsg());
                        }
                    }
                }
            );
        } else {
            // A local rejection uses the same -3 status as a server failure, so the view cannot
            // tell the two apart by the number alone.
            mRootView.showResult(-3, "请输入完整的手机号！");
        }
    }

    /**
     * Returns true for positive odd values, since 3 % 2 is 1. For a negative odd value such as -3,
     * Java's % yields -1, so the result is false.
     */
    public boolean isOddCode(int requestCount) {
        return requestCount%2 == 1;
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
