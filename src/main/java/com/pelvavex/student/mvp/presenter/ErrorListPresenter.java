/*
 * Loads the error-question list into an adapter and sets the view's state from the result.
 * loadErrorList creates the adapter once and hands it to the view. It then fetches from the model
 * on an io thread with retries, optionally wrapping the request in a loading indicator on the main
 * thread. How a failure is shown depends on whether the adapter already holds rows from an earlier
 * load.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ErrorEntity;
import com.pelvavex.student.mvp.ui.adapter.ErrorListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 错题
 *
 */
@ActivityScope
public class ErrorListPresenter extends BasePresenter<ErrorContract.ErrorModel, ErrorContract.ErrorView> {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;
  /**
   * Built on the first loadErrorList call and reused afterwards, so its item count carries over
   * between loads.
   */
  private ErrorListAdapter errorListAdapter;

  @Inject
  public ErrorListPresenter(ErrorContract.ErrorModel model, ErrorContract.ErrorView rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public void loadErrorList(final boolean showLoading) {
    if (errorListAdapter == null) {
      errorListAdapter = new ErrorListAdapter(mRootView.currentContext(), null);
      mRootView.setAdapter(errorListAdapter);
    }
    ((ErrorContract.ErrorModel) mModel).fetchErrors()
        .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(2,1))
        .doOnSubscribe(disposable -> {
          // This runs on the main thread because the later subscribeOn(mainThread) governs
          // doOnSubscribe, while the earlier subscribeOn(io) still governs the fetch.
          // RetryWithDelay(2,1) resubscribes the fetch up to twice, one second apart, before an
          // error reaches onError.
          if (showLoading) {
            mRootView.showLoading();
          }
        }).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          // doAfterTerminate fires after completion or error but not after disposal, and only
          // hides the indicator when this call showed it.
          if (showLoading) {
            mRootView.hideLoading();
          }
        })
        .compose(RxUtils.bindLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            // The model's stream must emit BaseJson; anything else fails this raw cast.
            handleResponse((BaseJson)o);
          }

          public void handleResponse(BaseJson<List<ErrorEntity>> response) {
            // On success with a list, the adapter takes the new data and the state follows the
            // count: 3 entries give showState(true, 1), and none give showState(false, -2). A null
            // value leaves the adapter untouched and reports -2 only if it was already empty.
            if (response.isSuccess()) {
              if (response.getValue() == null || response.getValue() == null) {
                if (errorListAdapter.getItemCount() <= 0) {
                  mRootView.showState(false, -2);
                }
                return;
              } else {
                errorListAdapter.setData(response.getValue());
                errorListAdapter.notifyDataSetChanged();
                if (errorListAdapter.getItemCount() > 0) {
                  mRootView.showState(true, 1);
                } else {
                  mRootView.showState(false, -2);
                }
                return;
              }
            } else {
              // If an earlier load left 5 rows, they stay visible with a pull-to-reload message;
              // with no rows, the load-error state is shown.
              if (errorListAdapter.getItemCount() > 0) {
                mRootView.showState(true, 1);
                mRootView.showMessage("加载失败，请下拉重新加载");
              } else {
                //load error
                mRootView.showState(false, -1);
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // super.onError first hands the throwable to the RxErrorHandler the subscriber was
            // built with. The view update then mirrors the failed-response branch.
            super.onError(e);
            if (errorListAdapter.getItemCount() > 0) {
              mRootView.showState(true, 1);
              mRootView.showMessage("加载失败，请下拉重新加载");
            } else {
              //load error
              mRootView.showState(false, -1);
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
