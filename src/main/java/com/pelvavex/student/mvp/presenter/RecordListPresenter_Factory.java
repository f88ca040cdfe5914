/*
 * Dagger factory that creates a RecordListPresenter from six providers and then applies members
 * injection to it. Every get() pulls a value from each provider and builds a new presenter, so
 * this class itself caches nothing. The static create method takes the same arguments as the
 * constructor and returns a new factory.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.RecordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordListPresenter_Factory implements Factory<RecordListPresenter> {
  /**
   * Run on each new presenter after its constructor, so injected fields or methods see a fully
   * built object.
   */
  private final MembersInjector<RecordListPresenter> membersInjector;

  private final Provider<RecordContract.RecordModel> modelProvider;

  private final Provider<RecordContract.RecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RecordListPresenter_Factory(MembersInjector<RecordListPresenter> membersInjector, Provider<RecordContract.RecordModel> modelProvider, Provider<RecordContract.RecordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    // These asserts are checked only with assertions enabled; without them a null provider is
    // stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RecordListPresenter get() {  
    // Values are fetched in constructor order (model, view, error handler, application, image
    // loader, app manager), and a new presenter is built on every call.
    return MembersInjectors.injectMembers(membersInjector, new RecordListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }

  public static Factory<RecordListPresenter> create(MembersInjector<RecordListPresenter> membersInjector, Provider<RecordContract.RecordModel> modelProvider, Provider<RecordContract.RecordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    // Forwards all seven arguments unchanged, in constructor order.
    return new RecordListPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
