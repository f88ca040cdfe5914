/*
 * Injects a UserListPresenter into a UserActivity, using a DecimalModule and an AppComponent
 * collected by the Builder. This graph is smaller than the other component graphs: the model
 * factory takes only the repository manager, and no Gson or image loader is wired. After build()
 * validates both inputs, initialize creates a cached UserListModel. The module turns it into a
 * PermissionContract2 model and supplies the view, and the presenter joins these with error
 * handler, app manager and application providers. inject() hands the cached presenter to the
 * activity.
 */
package com.pelvavex.student.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvavex.student.di.module.ProvideDecimalAFactory;
import com.pelvavex.student.di.module.ProvideDecimalBFactory;
import com.pelvavex.student.di.module.DecimalModule;
import com.pelvavex.student.mvp.contract.PermissionContract2;
import com.pelvavex.student.mvp.model.UserListModel;
import com.pelvavex.student.mvp.model.UserListModelFactory;
import com.pelvavex.student.mvp.presenter.UserListPresenter;
import com.pelvavex.student.mvp.presenter.UserListPresenterFactory;
import com.pelvavex.student.mvp.ui.activity.UserActivity;
import com.pelvavex.student.mvp.ui.activity.UserActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserActivityInjector {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserListModel> userListModelProvider;

  private Provider<PermissionContract2.PermissionModel> provideModelProvider;

  private Provider<PermissionContract2.PermissionView> provideViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserListPresenter> userListPresenterProvider;

  private MembersInjector<UserActivity> userActivityMembersInjector;

  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments is required: each factory captures the provider fields as they
   * are when it is created.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // The model needs only the repository manager. DoubleCheck keeps the first UserListModel, and
    // noOp() injects no members into it.
    this.userListModelProvider =
        DoubleCheck.provider(UserListModelFactory.create(MembersInjectors.noOp(), repositoryManagerProvider));

    // The module adapts the cached model to PermissionContract2.PermissionModel, at most once per
    // component because of DoubleCheck.
    this.provideModelProvider =
        DoubleCheck.provider(ProvideDecimalAFactory.create(builder.userModule, userListModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(ProvideDecimalBFactory.create(builder.userModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Parameter order here differs from the other presenters: app manager comes before
    // application, and there is no image loader. The order must match
    // UserListPresenterFactory.create.
    this.userListPresenterProvider =
        DoubleCheck.provider(
            UserListPresenterFactory.create(
                MembersInjectors.noOp(),
                provideModelProvider,
                provideViewProvider,
                errorHandlerProvider,
                appManagerProvider,
                applicationProvider));

    this.userActivityMembersInjector =
        UserActivityMembersInjector.create(userListPresenterProvider);
  }

  /**
   * All activities injected through one component share the single cached UserListPresenter.
   */
  @Override
  public void inject(UserActivity instance) {
    userActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private DecimalModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first. Example: only userModule(m) set throws IllegalStateException
     * naming AppComponent, and with both set it returns a new component.
     */
    public UserActivityInjector build() {
      if (userModule == null) {
        throw new IllegalStateException(DecimalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, and a repeated call replaces the module.
     */
    public Builder userModule(DecimalModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the shown message if the AppComponent returns null.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent on every call and keeps no reference to the returned Application.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
