package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.HelpContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter over the help model and view. Its only state is the injected collaborators.
 */
@com.jess.arms.b.c.a_2
public class StudyPresenter2 extends com.jess.arms.e.b_2<HelpContract.HelpModel, HelpContract.HelpView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.d.c appManager;

    @Inject
    public StudyPresenter2(HelpContract.HelpModel model, HelpContract.HelpView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.d.c appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * The base teardown runs first. The references are then cleared, so nothing injected outlives
     * this call.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
