/*
 * Builds a CourseModel3 on demand. Each get() pulls one value from every provider, constructs the
 * model, then runs the members injector on it. The factory keeps no instance, so any reuse has to
 * come from whoever wraps it.
 */
package com.pelvavex.student.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseModelFactory3 implements Factory<CourseModel3> {
  private final MembersInjector<CourseModel3> membersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CourseModelFactory3(
      MembersInjector<CourseModel3> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts only fire when the JVM runs with assertions enabled. Otherwise a null provider
    // only shows up later, when createInstance calls get() on it.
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
  public CourseModel3 get() {
    return createInstance();
  }

  public CourseModel3 createInstance() {
    // Providers are queried in constructor order: repository manager, Gson, then Application.
    // injectMembers hands back the same instance once member injection is done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CourseModel3(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but is typed as the Factory
   * interface.
   */
  public static Factory<CourseModel3> create(
      MembersInjector<CourseModel3> membersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CourseModelFactory3(
        membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
