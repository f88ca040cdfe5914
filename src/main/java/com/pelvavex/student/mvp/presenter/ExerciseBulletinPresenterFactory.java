/*
 * Supplies ExerciseBulletinPresenter instances to Dagger. It keeps one Provider for each of the
 * presenter's six constructor arguments, together with a members injector. get() resolves every
 * provider, constructs the presenter with those values in constructor order and runs the members
 * injector on the result before returning it. The static create method only forwards its arguments
 * to the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class ExerciseBulletinPresenterFactory implements Factory<ExerciseBulletinPresenter> {
	private final MembersInjector<ExerciseBulletinPresenter> membersInjector;
	private final Provider<ExerciseBulletinContract.ExerciseBulletinModel> model;
	private final Provider<ExerciseBulletinContract.ExerciseBulletinView> view;
	private final Provider<RxErrorHandler> rxErrorHandler;
	private final Provider<Application> application;
	private final Provider<ImageLoader> imageLoader;
	private final Provider<AppManager> appManager;

	public ExerciseBulletinPresenterFactory(MembersInjector<ExerciseBulletinPresenter> membersInjector, Provider<ExerciseBulletinContract.ExerciseBulletinModel> model,
											Provider<ExerciseBulletinContract.ExerciseBulletinView> view, Provider<RxErrorHandler> rxErrorHandler,
											Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
		// Each assert guards one argument, but only when assertions are switched on at runtime;
		// with them off, nulls pass through unchecked until get() dereferences them.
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
	public ExerciseBulletinPresenter get() {
		// No instance is cached here: every call resolves all six providers again and returns a
		// newly constructed, member-injected presenter.
		return MembersInjectors.injectMembers(membersInjector, new ExerciseBulletinPresenter(this.model.get(),
			this.view.get(), this.rxErrorHandler.get(), this.application.get(),
			this.imageLoader.get(), this.appManager.get()));
	}

	/**
	 * Returns the concrete factory typed as Factory, taking its arguments in the same order as the
	 * constructor.
	 */
	public static Factory<ExerciseBulletinPresenter> create(MembersInjector<ExerciseBulletinPresenter> membersInjector,
													   Provider<ExerciseBulletinContract.ExerciseBulletinModel> model, Provider<ExerciseBulletinContract.ExerciseBulletinView> view,
													   Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader,
													   Provider<AppManager> appManager) {
		return new ExerciseBulletinPresenterFactory(membersInjector, model, view, rxErrorHandler, application, imageLoader, appManager);
	}
}
