/*
 * Dagger factory that produces an ExclusiveTitlePresenter on request. The constructor stores one
 * Provider per presenter constructor argument, plus a members injector. get() pulls a fresh value
 * from each provider and calls the presenter constructor with them in its parameter order. It then
 * passes the new instance through the members injector before returning it. create is a static
 * shortcut to the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class ExclusiveTitlePresenterFactory implements Factory<ExclusiveTitlePresenter> {
	private final MembersInjector<ExclusiveTitlePresenter> membersInjector;
	private final Provider<ExclusiveTitleContract.ExclusiveTitleModel> model;
	private final Provider<ExclusiveTitleContract.ExclusiveTitleView> view;
	private final Provider<RxErrorHandler> rxErrorHandler;
	private final Provider<Application> application;
	private final Provider<ImageLoader> imageLoader;
	private final Provider<AppManager> appManager;

	public ExclusiveTitlePresenterFactory(MembersInjector<ExclusiveTitlePresenter> membersInjector, Provider<ExclusiveTitleContract.ExclusiveTitleModel> model,
										  Provider<ExclusiveTitleContract.ExclusiveTitleView> view, Provider<RxErrorHandler> rxErrorHandler,
										  Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
		// These null checks run only when the JVM has assertions enabled; otherwise a null
		// provider is stored and fails later inside get().
		assert (membersInjector != null);
		this.membersInjector = membersInjector;
		assert (model != null);
		this.model = model;
		assert (view != null);
		this.view = view;
		assert (rxErrorHandler != null);
		this.rxErrorHandler = rxErrorHandler;
		assert (application != null);
		this.application = application;
		assert (imageLoader != null);
		this.imageLoader = imageLoader;
		assert (appManager != null);
		this.appManager = appManager;
	}

	@Override
	public ExclusiveTitlePresenter get() {
		// Each call constructs a new presenter and asks every provider again, so no instance is
		// cached inside this factory.
		return MembersInjectors.injectMembers(membersInjector, new ExclusiveTitlePresenter(this.model.get(),
			this.view.get(), this.rxErrorHandler.get(), this.application.get(),
			this.imageLoader.get(), this.appManager.get()));
	}

	/**
	 * Takes the same arguments in the same order as the constructor, so callers can hold the
	 * result as a plain Factory.
	 */
	public static Factory<ExclusiveTitlePresenter> create(MembersInjector<ExclusiveTitlePresenter> membersInjector,
													 Provider<ExclusiveTitleContract.ExclusiveTitleModel> model, Provider<ExclusiveTitleContract.ExclusiveTitleView> view,
													 Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader,
													 Provider<AppManager> appManager) {
		return new ExclusiveTitlePresenterFactory(membersInjector, model, view, rxErrorHandler, application, imageLoader, appManager);
	}
}
