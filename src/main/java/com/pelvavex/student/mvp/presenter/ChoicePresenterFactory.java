/*
 * Creates ChoicePresenter objects for Dagger. The constructor stores a members injector and six
 * providers. get() draws one value from each provider and builds a new ChoicePresenter from them
 * in the order model, view, error handler, application, image loader, app manager. It returns the
 * presenter after member injection. Nothing is cached, so each get() yields a separate presenter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ItemListenerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChoicePresenterFactory
	implements Factory<ChoicePresenter> {
	/**
	 * Applied to each new presenter inside get(); its return value is what callers receive.
	 */
	private final MembersInjector<ChoicePresenter>
		membersInjector;
	private final Provider<ItemListenerContract.ItemListenerModel> modelProvider;
	private final Provider<ItemListenerContract.ItemListenerView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<ImageLoader> imageLoaderProvider;
	private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

	/**
	 * The asserts reject null only when assertions are enabled at run time. Otherwise a null
	 * dependency is stored and fails later, in get().
	 */
	public ChoicePresenterFactory(MembersInjector<ChoicePresenter> membersInjector, Provider<ItemListenerContract.ItemListenerModel> modelProvider, Provider<ItemListenerContract.ItemListenerView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
		assert rootViewProvider != null;
		this.rootViewProvider = rootViewProvider;
		assert errorHandlerProvider != null;
		this.errorHandlerProvider = errorHandlerProvider;
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert imageLoaderProvider != null;
		this.imageLoaderProvider = imageLoaderProvider;
		assert appManagerProvider != null;
		this.appManagerProvider = appManagerProvider;
	}

	/**
	 * Each provider is queried once per call. The presenter is fully constructed before member
	 * injection runs on it.
	 */
	@Override
	public ChoicePresenter get() {
		return MembersInjectors.injectMembers(membersInjector, new ChoicePresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
	}

	/**
	 * Static shortcut with the same effect as the constructor, typed as Factory.
	 */
	public static Factory<ChoicePresenter> create(MembersInjector<ChoicePresenter> membersInjector, Provider<ItemListenerContract.ItemListenerModel> modelProvider, Provider<ItemListenerContract.ItemListenerView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
		return new ChoicePresenterFactory(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
	}
}
