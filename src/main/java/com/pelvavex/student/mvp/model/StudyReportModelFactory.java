/*
 * Builds StudyReportModel objects for Dagger. The constructor saves a members injector and three
 * providers. Each get() takes the repository manager, Gson and Application from those providers,
 * constructs a new StudyReportModel and applies member injection before returning it. create() is
 * a static shortcut that produces a factory from the same four arguments.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyReportModelFactory implements Factory<StudyReportModel> {
  private final MembersInjector<StudyReportModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public StudyReportModelFactory(
      MembersInjector<StudyReportModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks run only when assertions are enabled. Otherwise a null argument passes here and
    // fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StudyReportModel get() {
    // A new StudyReportModel is made per call. The providers are resolved left to right:
    // repository manager, Gson, Application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudyReportModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<StudyReportModel> create(
      MembersInjector<StudyReportModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StudyReportModelFactory(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
