/*
 * Loads the mock-exam list into a MockListAdapter and reports the outcome through showCount. The
 * adapter is created on the first loadMockItems call around this presenter's mockItems list, which
 * each successful load refills in place. markUndone and markDone pass exercise labels to that
 * adapter, so they depend on an earlier load.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.MockContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.MockItemEnity;
import com.pelvavex.student.mvp.ui.adapter.MockListAdapter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 模考列表
 *
 */
@ActivityScope
public class MockListPresenter extends BasePresenter<MockContract.MockModel, MockContract.MockView> {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;

  private MockListAdapter mockListAdapter;
  /**
   * This field is never reassigned; loads clear and refill this same list object, so the reference
   * given to the adapter at creation is the one that gets updated.
   */
  private List<MockItemEnity> mockItems = new ArrayList<>();

  @Inject
  public MockListPresenter(MockContract.MockModel model, MockContract.MockView rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  public void loadMockItems() {
    if (mockListAdapter == null) {
      mockListAdapter = new MockListAdapter(mockItems);
      mRootView.setAdapter(mockListAdapter);
    }
    ((MockContract.MockModel) mModel).fetchMockItems()
        .compose(RxUtils.loadingTransformer(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleResponse((BaseJson)o);
          }

          public void handleResponse(BaseJson<List<MockItemEnity>> response) {
            // A successful list replaces the contents: 4 items give showCount(1), and 0 items give
            // showCount(-2). A null value changes nothing. A failed response reports -1 only when
            // the list is empty, so earlier items stay on screen with no message.
            if (response.isSuccess()) {
              if (response.getValue() != null) {
                mockItems.clear();
                mockItems.addAll(response.getValue());
                mockListAdapter.notifyDataSetChanged();
                if (mockItems.size() <= 0) {
                  mRootView.showCount(-2);
                } else {
                  mRootView.showCount(1);
                }
              }
            } else {
              if (mockItems.size() <= 0) {
                //load err
                mRootView.showCount(-1);
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // After the RxErrorHandler receives the error, the same rule applies: -1 is shown only
            // when nothing has been loaded yet.
            super.onError(e);
            if (mockItems.size() <= 0) {
              //load err
              mRootView.showCount(-1);
            }
          }
        });
  }


  /**
   * 显示未完成练习
   */
  public void markUndone(ExerciseActionLabels lables) {
    // mockListAdapter is created only in loadMockItems, so calling this first throws a
    // NullPointerException.
    mockListAdapter.markUndone(lables);
  }

  /**
   * 显示完成练习
   */
  public void markDone(ExerciseActionLabels lables) {
    // Has the same precondition as markUndone: loadMockItems must already have created the
    // adapter.
    mockListAdapter.markDone(lables);
  }

  @Override
  public void onDestroy() {
    // After base teardown, the injected references are cleared; mockItems and the adapter are
    // kept.
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
