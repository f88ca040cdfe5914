package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.d.c;
import com.jess.arms.e.b_2;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ReviewContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@a_2
public class ReviewPresenter extends b_2<ReviewContract.ReviewModel, ReviewContract.ReviewView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private c appManager;

    /**
     * Only the model and view go to the superclass; the other four are kept here until b() clears
     * them.
     */
    @Inject
    public ReviewPresenter(ReviewContract.ReviewModel model, ReviewContract.ReviewView rootView, RxErrorHandler errorHandler,
                       Application application, ImageLoader imageLoader, c appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void b() {
        // After super.b() the four fields are null for the rest of this presenter's life.
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
