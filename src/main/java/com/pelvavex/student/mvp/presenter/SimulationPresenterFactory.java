/*
 * Produces SimulationPresenter objects for Dagger. A members injector and six providers are saved
 * by the constructor. Each get() call pulls a fresh value from every provider and constructs the
 * presenter with model, view, error handler, application, image loader and app manager. It runs
 * member injection on that presenter and returns the result. No instance is retained, so repeated
 * get() calls give separate presenters.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.SimulationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimulationPresenterFactory
	implements Factory<SimulationPresenter> {
	/**
	 * Receives every presenter built in get() and performs its member injection before the
	 * presenter is handed out.
	 */
	private final MembersInjector<SimulationPresenter>
		membersInjector;
	private final Provider<SimulationContract.SimulationModel> modelProvider;
	private final Provider<SimulationContract.SimulationView> rootViewProvider;
	private final Provider<RxErrorHandler> errorHandlerProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<ImageLoader> imageLoaderProvider;
	private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

	/**
	 * The asserts guard against null providers only when assertions are switched on; otherwise a
	 * null goes unnoticed until get() uses it.
	 */
	public SimulationPresenterFactory(MembersInjector<SimulationPresenter> membersInjector, Provider<SimulationContract.SimulationModel> modelProvider, Provider<SimulationContract.SimulationView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
	 * Provider values are obtained one per argument, in the order the presenter constructor
	 * expects.
	 */
	@Override
	public SimulationPresenter get() {
		return MembersInjectors.injectMembers(membersInjector, new SimulationPresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
	}

	/**
	 * Delegates directly to the constructor and exposes the result as a Factory.
	 */
	public static Factory<SimulationPresenter> create(MembersInjector<SimulationPresenter> membersInjector, Provider<SimulationContract.SimulationModel> modelProvider, Provider<SimulationContract.SimulationView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
		return new SimulationPresenterFactory(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
	}
}
