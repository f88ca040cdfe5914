/*
 * Sends a typed message through the model and reports the result to the view as a code. submit
 * rejects blank text locally. Otherwise it runs the request on an IO thread with retries and shows
 * and hides loading through two helper objects built from this presenter. It then handles the
 * response on the main thread while bound to the view's lifecycle.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.MessageContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@com.jess.arms.di.scope.ActivityScope
public class MessagePresenter extends com.jess.arms.mvp.BasePresenter<MessageContract.MessageModel, MessageContract.MessageView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    @Inject
    public MessagePresenter(MessageContract.MessageModel model, MessageContract.MessageView rootView
            , RxErrorHandler handler, Application application, ImageLoader loader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    public void submit(final String msg) {
        // msg must be non-null. trim() makes whitespace-only text count as empty, so "   " gets
        // code -3 with a fixed prompt and sends nothing.
        if (TextUtils.isEmpty(msg.trim())) {
            mRootView.showMessages(-3, "请输入文字");
        } else {
            // The second subscribeOn only places doOnSubscribe on the main thread, and the fetch
            // stays on IO. Retries resubscribe only the part above doOnSubscribe, so loading shows
            // once.
            mModel.fetchMessages(msg).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(MessageShowLoadingConsumer.create(this)).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(MessageHideLoadingAction.create(this))
                    .compose(RxUtils.bindLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                        @Override
                        public void onNext(Object o) {
                            // The subscriber is raw, so each item arrives as Object and is cast to
                            // BaseJson.
                            this.handleResponse((BaseJson)o);

                        }

                        public void handleResponse(BaseJson json){
                            if (json.isSuccess()){
                                // Success gives code 1 with no text; failure gives -3 with the
                                // server's message, the same code used for blank input.
                                mRootView.showMessages(1,null);
                            }
                            else {
                                mRootView.showMessages(-3,json.getMsg());
                            }
                        }
                    });
        }
    }

    // Called by MessageShowLoadingConsumer when the request is subscribed.
    static void showLoadingOnSubscribe(MessagePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    // Called by MessageHideLoadingAction once the request has terminated.
    static void hideLoadingOnTerminate(MessagePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        // References are cleared only after super.onDestroy() has run.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
