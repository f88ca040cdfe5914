/*
 * Drives the phone-change and third-party binding screens. It validates the number, asks the model
 * to send an SMS code and runs a 60-second CountDownTimer after a successful send. The code is
 * then submitted through submitNumberByKey or, for action 3, through saveText, which also updates
 * UserSession and posts a UserInfoEvent. Every request uses one Rx chain: network work on the io
 * thread, loading shown on subscribe and hidden after termination, results on the main thread.
 * bindThirdParty stores the returned user in UserSession and registers its id with
 * PushRegistrationManager. The timer field is the only state kept between calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.os.CountDownTimer;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.manager.PushRegistrationManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ReflectUtils;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ProfileContract2;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ThirdEntity;
import com.pelvavex.student.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * 修改电话号码
 */

@com.jess.arms.di.scope.ActivityScope
public class SetPhonePresenter extends com.jess.arms.mvp.BasePresenter<ProfileContract2.ProfileModel, ProfileContract2.ProfileView> {
    /**
     * Total countdown length, 60000 ms. The same value is reported to the view when the timer
     * finishes.
     */
    private static final int COUNTDOWN_MILLIS = 1000*60;
    private static final int TICK_MILLIS = 1000;
    private static final int RETRY_INTERVAL_MILLIS = 1000;

    /**
     * Returns -1 while no timer exists and 60000 otherwise, so callers can tell whether a
     * countdown has been started and not yet finished. No timer exists before the first successful
     * send or after onFinish has cleared it.
     */
    public int getCountdownMillis(){
        return countDownTimer==null?-1:COUNTDOWN_MILLIS;
    }
    public int getTickInterval(){
        return TICK_MILLIS;
    }

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    /**
     * Created lazily by startCountdown and reused on later sends; set back to null in onFinish.
     */
    private CountDownTimer countDownTimer;

    @Inject
    public SetPhonePresenter(ProfileContract2.ProfileModel model, ProfileContract2.ProfileView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls super.onDestroy() first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**发送验证码
     */
    public void requestCode(String tel, int flag){
        // Invalid numbers never reach the model; the view gets a failure with a fixed prompt
        // instead of a request.
        if(ReflectUtils.isPhoneNumber(tel))
            sendCode(tel,flag);
        else mRootView.showUpdateResult(false,"请输入正确的手机号");
    }

    /**开始60s倒计时
     */
    private void startCountdown() {
        // A repeat send cancels the running timer and calls start() again on the same object. The
        // countdown therefore restarts from the full 60 seconds rather than a second timer running
        // alongside it.
        if (countDownTimer != null) {
            //再次点击后重新倒计时
            countDownTimer.cancel();
        } else
            countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks run apart from the request lifecycle, so mRootView is null-checked on every
                    // callback.
                    if(mRootView!=null)mRootView.showUpdateSuccess(millisUntilFinished,false);
                }
                @Override
                public void onFinish() {
                    if(mRootView!=null){
                        mRootView.showUpdateSuccess(COUNTDOWN_MILLIS,true);
                        countDownTimer = null;
                    }
                }
            };
        countDownTimer.start();
    }

    /**发送验证码
     * @param action 验证动作
     */
    public void sendCode(String tel, int action) {
        // The first subscribeOn puts the request on the io thread. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe callback, so mRootView.showLoading() runs on the
        // main thread. Results are observed on the main thread.
        mModel.updateNumber(tel,action)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading() )
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    // The countdown starts only after the server confirms the send; a failed send
                    // shows the server message and leaves any running timer untouched. Unlike the
                    // other requests here this chain has no retryWhen, so a transport error goes
                    // straight to ErrorHandleSubscriber's onError.
                    public void handleResult(BaseJson baseJson){
                        if(baseJson.isSuccess()) {
                            startCountdown();
                            mRootView.showUpdateResult(true,null);
                        }
                        else mRootView.showUpdateResult(false,baseJson.getMsg());
                    }
                });
    }

    /**通过短信验证码修改手机号
     * @param action 验证动作
     */
    private void submitNumberByKey(String tel, String key, int action) {
        // RetryWithDelay(2, 1) resubscribes up to twice after an error, one second apart.
        // retryWhen sits above doOnSubscribe, so retries do not call mRootView.showLoading() again.
        mModel.updateNumberByKey(tel,key,action)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> mRootView.showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> mRootView.hideLoading())
        .compose(RxUtils.bindLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
            @Override
            public void onNext(BaseJson baseJson) {
                handleResult(baseJson);
            }

            // On success the view receives the key itself as the second argument. On failure the
            // message is concatenated with "", so a null message reaches the view as the text
            // "null".
            public void handleResult(BaseJson baseJson){
                if(baseJson.isSuccess())
                    mRootView.showSaveResult(true,key);
                else mRootView.showSaveResult(false,baseJson.getMsg()+"");
            }
        });
    }

    /**确认验证码并提交
     * @param action 验证动作
     */
    public void verifyAndUpdate(String tel, String key, int action) {
        // A null or empty key stops here with an error shown to the view and no request. Action 3
        // sends the key to saveText as its phone argument. Any other action goes through
        // submitNumberByKey with the action passed on.
        if(key!=null&&!key.isEmpty())
            if(action== 3) {
                saveText(tel,key);
            }else submitNumberByKey(tel,key,action);
        else mRootView.showSaveResult(false,"验证码不得为空");
    }

    /**提交后更新本地用户信息
     */
    private void saveText(String tel, String phone) {
        // Uses the same retry and threading chain as submitNumberByKey. Only a successful reply
        // touches UserSession, so a failed update leaves the stored phone number unchanged.
        mModel.updateText(tel, phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()->mRootView.hideLoading() )
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson baseJson){
                        if(baseJson.isSuccess()) {
                            // The posted event carries the session user info, read after setTel
                            // has run.
                            UserSession.getInstance().setTel(tel);
                            EventBus.getDefault().post(new UserInfoEvent(UserSession.getInstance().getUserInfo()));
                            // The view receives the phone argument, which verifyAndUpdate fills
                            // with the entered key.
                            mRootView.showSaveResult(true,phone);
                        }
                        else mRootView.showSaveResult(false,baseJson.getMsg()+"");
                    }
                });
    }

    /**绑定三方登陆
     */
    public void bindThirdParty(String tel, String code, ThirdEntity thirdEntity) {
        // RetryWithDelay gets 2 as its delay argument here instead of the 1 used by the other
        // requests; the retry count stays at two.
        mModel.bindThirdParty(tel,code,thirdEntity).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<UserInfo>>(errorHandler) {
            @Override
            public void onNext(BaseJson<UserInfo> baseJson) {
                handleResult(baseJson);
            }
            public void handleResult(BaseJson<UserInfo> baseJson){
                // On success the session is marked logged in and given the returned user. Only
                // then is the push uid set from that user's id, turned into a string by
                // concatenation with "".
                if(baseJson.isSuccess()) {
                    UserSession.getInstance().setLoggedIn(true);
                    UserSession.getInstance().setUserInfo(baseJson.getValue());
                    PushRegistrationManager.getInstance().setPushUid(baseJson.getValue().getId()+"");
                    mRootView.showBindResult(true,baseJson.getCode(),null);
                }else if(!"1006".equals(baseJson.getCode()))
                    mRootView.showBindResult(false,baseJson.getCode(),baseJson.getMsg());
            }
        });
    }
}
