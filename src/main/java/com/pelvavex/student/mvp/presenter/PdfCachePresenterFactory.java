package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.PdfContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for PdfCachePresenter. Each get() builds a new presenter from the six providers
 * and then applies member injection.
 */
public final class PdfCachePresenterFactory implements Factory<PdfCachePresenter> {
  private final MembersInjector<PdfCachePresenter> membersInjector;

  private final Provider<PdfContract2.PdfModel> modelProvider;

  private final Provider<PdfContract2.PdfView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PdfCachePresenterFactory(MembersInjector<PdfCachePresenter> membersInjector,
      Provider<PdfContract2.PdfModel> modelProvider,
      Provider<PdfContract2.PdfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in get().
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
  public PdfCachePresenter get() {
    // Providers are read in constructor parameter order. Injected members are set after
    // construction and are unavailable inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PdfCachePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static Factory<PdfCachePresenter> create(MembersInjector<PdfCachePresenter> membersInjector,
      Provider<PdfContract2.PdfModel> modelProvider,
      Provider<PdfContract2.PdfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PdfCachePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
