/*
 * Builds AttendanceModel instances for dependency injection. Each get() takes a repository
 * manager, a Gson and an Application from the providers, constructs a new model with them, and
 * runs the members injector on it before returning it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendanceModel_Factory implements Factory<AttendanceModel> {
  /**
   * Applied to every newly constructed model before get() hands it out.
   */
  private final MembersInjector<AttendanceModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AttendanceModel_Factory(
      MembersInjector<AttendanceModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // These asserts only run when Java assertions are enabled at runtime. With assertions off, a
    // null argument is stored without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AttendanceModel get() {
    // The providers are queried on every call, in argument order, so each get() returns a
    // different AttendanceModel object.
    return MembersInjectors.injectMembers(
            membersInjector,
            new AttendanceModel(
                appManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<AttendanceModel> create(
      MembersInjector<AttendanceModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AttendanceModel_Factory(
        membersInjector, appManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
