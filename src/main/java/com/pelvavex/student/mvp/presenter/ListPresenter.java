/*
 * A presenter over the NoticeContract model and view that holds the injected collaborators and a
 * CollectionAdapter field, and releases the collaborators in onDestroy. None of its methods loads
 * data or calls the view.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.NoticeContract;
import com.pelvavex.student.mvp.ui.adapter.CollectionAdapter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ListPresenter extends BasePresenter<NoticeContract.NoticeModel, NoticeContract.NoticeView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private CollectionAdapter adapter;

    @Inject
    public ListPresenter(NoticeContract.NoticeModel model, NoticeContract.NoticeView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the injected references are dropped; the adapter field is left
        // unchanged.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
