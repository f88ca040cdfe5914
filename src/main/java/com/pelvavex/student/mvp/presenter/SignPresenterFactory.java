/*
 * Creates SignSubClassPresenter objects for Dagger from a members injector and six providers. The
 * constructor keeps them. get() takes a value from every provider and calls the presenter
 * constructor with model, view, error handler, application, image loader and app manager, in that
 * order. It then returns the presenter after member injection. Since nothing is stored between
 * calls, each get() produces a distinct presenter.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SignRecordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignPresenterFactory
	implements Factory<SignSubClassPresenter> {
	/**
	 * Used in get() to inject members into the freshly built presenter before it is returned.
	 */
	private final MembersInjector<SignSubClassPresenter>
		membersInjector;
	private final Provider<SignRecordContract.SignRecordModel> modelProvider;
	private final Provider<SignRecordContract.SignRecordView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<ImageLoader> imageLoaderProvider;
	private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

	/**
	 * The null checks are assert statements, so they take effect only with assertions enabled.
	 * Without them a null is accepted here and surfaces at get().
	 */
	public SignPresenterFactory(MembersInjector<SignSubClassPresenter> membersInjector, Provider<SignRecordContract.SignRecordModel> modelProvider, Provider<SignRecordContract.SignRecordView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
	 * Each provider is called once per get(), in constructor-argument order.
	 */
	@Override
	public SignSubClassPresenter get() {
		return MembersInjectors.injectMembers(membersInjector, new SignSubClassPresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
	}

	/**
	 * Convenience entry point that simply delegates to the constructor.
	 */
	public static Factory<SignSubClassPresenter> create(MembersInjector<SignSubClassPresenter> membersInjector, Provider<SignRecordContract.SignRecordModel> modelProvider, Provider<SignRecordContract.SignRecordView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
		return new SignPresenterFactory(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
	}
}
