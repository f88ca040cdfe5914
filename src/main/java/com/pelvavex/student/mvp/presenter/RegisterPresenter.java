/*
 * Drives phone-number checking, code sending and registration for a captcha view. requestCode
 * checks the number's length and looks it up through the model's loadInfo. Only on a successful
 * lookup does it call sendCode, which asks the model to send a code and then calls startCountdown.
 * submitRegistration checks the inputs and calls register, which submits number, code and type
 * with retries. Each step reports to the view through showMessage or showError with a boolean
 * success flag.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.CaptchaContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Collaborator fields stay set only until onDestroy(), after which they are null.
 */
@com.jess.arms.di.scope.ActivityScope
public class RegisterPresenter extends com.jess.arms.mvp.BasePresenter<CaptchaContract.CaptchaModel, CaptchaContract.CaptchaView> {

  private RxErrorHandler rxErrorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private com.jess.arms.integration.AppManager appManager;

  @Inject
  public RegisterPresenter(CaptchaContract.CaptchaModel model, CaptchaContract.CaptchaView rootView
      ,RxErrorHandler handler, Application application, ImageLoader loader, com.jess.arms.integration.AppManager manager){
    super(model, rootView);
    this.rxErrorHandler = handler;
    this.application = application;
    this.imageLoader = loader;
    this.appManager = manager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.rxErrorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }

  /**
   * mobilePhone must be non-null. showLoading() is called on the view before the length check in every case.
   * Only an 11-character string goes on to the check; any other length, including 0, shows an
   * error and sends no request.
   */
  public void requestCode(String mobilePhone, int type){
    if(null != mRootView)
      mRootView.showLoading();
    // Only length is checked, so any 11 characters, digits or not, reach the lookup.
    if(mobilePhone.length() == 11){
      checkPhoneRegistered(mobilePhone, type);
    }else{
      mRootView.showMessage(false, "请输入正确的手机号");
    }
  }

  /**
   * Chains two requests: a successful lookup triggers sendCode with the same number and type,
   * while a failed lookup shows a fixed error and sends no code.
   */
  private void checkPhoneRegistered(String a, int b) {
    mModel.loadInfo(a)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
              @Override
              public void onNext(Object o) {
                   this.handleResponse((BaseJson) o);
              }
              public void handleResponse(BaseJson json){
                if(json.isSuccess())
                  sendCode(a,b);
                else{
                  mRootView.showMessage(false,"该手机号非学员用户！");
                }
              }

              @Override
              public void onError(Throwable throwable) {
                // super.onError runs first, so the error handler sees the failure before hideLoading() is
                // called on the view.
                super.onError(throwable);
                if(null != mRootView) mRootView.hideLoading();
              }
            });
  }

  /**
   * Sets view status 1 with true; the only caller is sendCode's success branch, so this runs only
   * after a code was sent.
   */
  private void startCountdown(){
    mRootView.setStatus(1,true);
  }

  /**
   * sendCode is public, so a caller can send a code without requestCode's length check or lookup.
   */
  public void sendCode(String mobilePhone, int type){
    mModel.loadList(mobilePhone, type)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
              @Override
              public void onNext(Object o) {
                this.handleResponse((BaseJson) o);
              }

              public void handleResponse(BaseJson json){
                if(json.isSuccess()){
                  // The countdown starts before the success message is shown.
                  startCountdown();
                  mRootView.showMessage(true, null);
                }
                else {
                  mRootView.showMessage(false, json.getMsg());
                }
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                mRootView.hideLoading();
              }
            });
  }

  private void register(String mobilePhone, String smsCode, int type){
    // Retries the submission up to 2 times, 1 apart, and uses loadingTransformer rather than
    // applySchedulers, unlike the other two requests.
    mModel.submitCaptcha(mobilePhone, smsCode, type)
            .retryWhen(new RetryWithDelay(2, 1))
            .compose(RxUtils.loadingTransformer(mRootView))
            .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
              @Override
              public void onNext(Object o) {
                this.handleResponse((BaseJson) o);
              }

              public void handleResponse(BaseJson json){
                if(json.isSuccess())
                  mRootView.showError(true, "");
                else {
                  // String concatenation turns a null message into the text "null".
                  mRootView.showError(false, "" + json.getMsg());
                }
              }
            });
  }

  public void submitRegistration(String mobilePhone, String smsCode, int type){
    // Only empty input is checked here. ("", "") shows the phone error and ("12345678901", "")
    // shows the code error. Any non-empty code calls register, even with an empty phone number.
    if (null == smsCode || smsCode.isEmpty()) {
      if (TextUtils.isEmpty(mobilePhone)) {
        mRootView.showError(false, "手机号码不能为空！");
      } else if (TextUtils.isEmpty(smsCode)) {
        mRootView.showError(false, "验证码不得为空");
      }
    }else{
      register(mobilePhone, smsCode, type);
    }
  }
}
