/*
 * Adapts SubjectListModule.provideModel to a Factory. Each get pulls a HomeModel from the held
 * Provider, returns it as HomeContract.HomeModel, and throws NullPointerException on a null
 * result.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectListModule_ProvideModelFactory implements Factory<HomeContract.HomeModel> {
  private final SubjectListModule module;

  private final Provider<HomeModel> provider;

  /**
   * With assertions disabled these checks do nothing, and a null argument first appears as a
   * NullPointerException inside get.
   */
  public SubjectListModule_ProvideModelFactory(
      SubjectListModule module, Provider<HomeModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HomeContract.HomeModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeModel> create(
      SubjectListModule module, Provider<HomeModel> provider) {
    return new SubjectListModule_ProvideModelFactory(module, provider);
  }

 
  /**
   * Calls provideModel with a caller-supplied HomeModel, skipping the Provider and the null check.
   */
  public static HomeContract.HomeModel proxyProvideModel(SubjectListModule instance, HomeModel model) {
    return instance.provideModel(model);
  }
}
