package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.d.c;
import com.jess.arms.e.b_2;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.DownloadContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the injected references and adds no behaviour of its own.
 */
@a_2
public class SimplePresenter3 extends
        b_2<DownloadContract.DownloadModel, DownloadContract.DownloadView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private c appManager;

    @Inject
    public SimplePresenter3(DownloadContract.DownloadModel model,
                               DownloadContract.DownloadView view,
                               RxErrorHandler errorHandler,
                               Application application, ImageLoader imageLoader,
                               c appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void b() {
        // After super.b() the four references are set to null, so later calls on this instance see
        // null for them.
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
