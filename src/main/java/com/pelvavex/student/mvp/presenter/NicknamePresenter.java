/*
 * Validates a new nickname, sends it through the model and, on success, stores it in UserSession
 * and broadcasts the updated user info. The request runs on an io thread with retries while the
 * view shows a loading indicator. The view receives the outcome through showResult, with a flag
 * and an optional message.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.PasswordContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@ActivityScope
public class NicknamePresenter extends BasePresenter<PasswordContract.PasswordModel, PasswordContract.PasswordView> {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;

  @Inject
  public NicknamePresenter(PasswordContract.PasswordModel model, PasswordContract.PasswordView rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * The request is retried up to three times, one second apart. There is no onError override, so a
   * request that still fails reaches only the RxErrorHandler and showResult is not called, but
   * doAfterTerminate still hides the indicator.
   */
  public void updateNickname(final String nickname) {
    //第一步 nickname是否为空
    if (TextUtils.isEmpty(nickname)) {
      mRootView.showResult(false, "请填写正确的昵称");
      return;
    }

    ((PasswordContract.PasswordModel) mModel).sendCode(nickname)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 1))
            .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> mRootView.hideLoading())
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber(errorHandler){

              @Override
              public void onNext(Object o) {
                handleUpdateResponse((BaseJson)o);
              }

              // The session is updated before the event is built, so the UserInfoEvent is created
              // from the user info read after setNickName. The view is told last. A failed
              // response passes the server's message to showResult.
              public void handleUpdateResponse(BaseJson response) {
                if (response.isSuccess()) {
                  //http success
                  UserSession.getInstance().setNickName(nickname);
                  EventBus.getDefault().post(new UserInfoEvent(UserSession.getInstance().getUserInfo()));
                  mRootView.showResult(true, null);
                  return;
                } else {
                  mRootView.showResult(false, response.getMsg());
                  return;
                }
              }
            });
  }

  @Override
  public void onDestroy() {
    // Releases the injected references after base teardown.
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
