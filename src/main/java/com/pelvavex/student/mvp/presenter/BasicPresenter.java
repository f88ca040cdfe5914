/*
 * Presenter for the chat screen. Dagger builds it with the chat model and view plus four shared
 * app services. It adds no behaviour of its own: each service is held in a field until onDestroy,
 * which first lets the base class tear down and then drops all four references.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ChatContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BasicPresenter extends BasePresenter<ChatContract.ChatModel, ChatContract.ChatView> {
    /**
     * These four services are stored but never read in this class, so they are set only by the
     * constructor and cleared only by onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    @Inject
    public BasicPresenter(ChatContract.ChatModel model, ChatContract.ChatView rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first so the base class finishes its own cleanup while the fields
        // are still set; after this, any late call that reads a service sees null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
