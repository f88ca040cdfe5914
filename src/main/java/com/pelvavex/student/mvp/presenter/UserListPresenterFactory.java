/*
 * Produces UserListPresenter objects for Dagger. It stores a members injector and a provider for
 * each constructor argument. Each get() reads every provider, builds a new presenter and applies
 * member injection before returning it. The static create method exposes the constructor to a
 * component.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.pelvavex.student.mvp.contract.PermissionContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserListPresenterFactory
    implements Factory<UserListPresenter>
{

    private final MembersInjector<UserListPresenter> membersInjector;
    private final Provider<PermissionContract2.PermissionModel> model;
    private final Provider<PermissionContract2.PermissionView> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    // Declared before application to match the presenter constructor, which takes the AppManager
    // fourth and the Application last.
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;

    // Assert-based null checks apply only with assertions enabled; a null provider otherwise fails
    // later in get().
    public UserListPresenterFactory(MembersInjector<UserListPresenter> membersInjector, Provider<PermissionContract2.PermissionModel> model, Provider<PermissionContract2.PermissionView> rootView, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert rootView != null;
        this.rootView = rootView;
        assert errorHandler != null;
        this.errorHandler = errorHandler;
        assert appManager != null;
        this.appManager = appManager;
        assert application != null;
        this.application = application;
    }

    @Override
    public UserListPresenter get() {
        // Nothing is cached: each call builds and injects a new presenter.
        return (UserListPresenter) MembersInjectors.injectMembers(membersInjector, new UserListPresenter(model.get(), rootView.get(), errorHandler.get(), appManager.get(), application.get()));
    }

    public static Factory<UserListPresenter> create(MembersInjector<UserListPresenter> membersInjector, Provider<PermissionContract2.PermissionModel> model, Provider<PermissionContract2.PermissionView> rootView, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new UserListPresenterFactory(membersInjector, model, rootView, errorHandler, appManager, application);
    }

}
