/*
 * Dagger factory that builds an ExamSubmitPresenter from six providers and then runs members
 * injection on the new object. Each get() asks every provider for a value and constructs a fresh
 * presenter, so no instance is cached inside this class. The static create method builds the
 * factory from the same arguments as the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ReportCardContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamSubmitPresenter_Factory implements Factory<ExamSubmitPresenter> {
  /**
   * Applied to each presenter right after construction, so any field or method injection acts on
   * the finished object.
   */
  private final MembersInjector<ExamSubmitPresenter> membersInjector;

  private final Provider<ReportCardContract.ReportCardModel> modelProvider;

  private final Provider<ReportCardContract.ReportCardView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ExamSubmitPresenter_Factory(MembersInjector<ExamSubmitPresenter> membersInjector, Provider<ReportCardContract.ReportCardModel> modelProvider, Provider<ReportCardContract.ReportCardView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // only fails when get() calls it.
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
  public ExamSubmitPresenter get() {  
    // Provider values are passed in the presenter constructor's parameter order: model, view,
    // error handler, application, image loader, app manager.
    return MembersInjectors.injectMembers(membersInjector, new ExamSubmitPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }

  public static Factory<ExamSubmitPresenter> create(MembersInjector<ExamSubmitPresenter> membersInjector, Provider<ReportCardContract.ReportCardModel> modelProvider, Provider<ReportCardContract.ReportCardView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    // Arguments are forwarded in the same order the constructor expects.
    return new ExamSubmitPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
