/*
 * A presenter bound to the notice-detail model and view contract. As shown, it only stores its
 * injected collaborators and releases them when destroyed; it starts no requests of its own.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.NoticeDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 默认 p
 *
 */
@ActivityScope
public class DefaultPresenter extends BasePresenter<NoticeDetailContract.NoticeDetailModel, NoticeDetailContract.NoticeDetailView> {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;

  @Inject
  public DefaultPresenter(NoticeDetailContract.NoticeDetailModel model, NoticeDetailContract.NoticeDetailView rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public void onDestroy() {
    // The base-class teardown runs first. The four references are then nulled, so the destroyed
    // presenter no longer keeps the Application, error handler, image loader or app manager
    // reachable.
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
