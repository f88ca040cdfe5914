/*
 * A sign-in status presenter on the SignContract model and view. As shown, it holds its injected
 * collaborators and only clears them on destroy, without issuing requests.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SignContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 签到状态presenter
 *
 */
@ActivityScope
public class StatusPresenter extends BasePresenter<SignContract.SignModel, SignContract.SignView> {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;

  @Inject
  public StatusPresenter(SignContract.SignModel model, SignContract.SignView rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public void onDestroy() {
    // The base teardown runs first. The four fields are then set to null so the Application, error
    // handler, image loader and app manager are no longer reachable from this presenter.
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
