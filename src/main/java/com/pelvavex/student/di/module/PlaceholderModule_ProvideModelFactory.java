/*
 * Produces PlaceholderModel by fetching a CourseModel2 from modelProvider and handing it to
 * PlaceholderModule.provideModel, which returns it as the interface type. get wraps the result in
 * a null check; create returns the factory form, and proxyProvideModel calls provideModel on an
 * existing CourseModel2 without the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PlaceholderContract;
import com.pelvavex.student.mvp.model.CourseModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaceholderModule_ProvideModelFactory implements Factory<PlaceholderContract.PlaceholderModel> {
  private final PlaceholderModule module;

  private final Provider<CourseModel2> modelProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled; without them a null
   * provider fails at the first get.
   */
  public PlaceholderModule_ProvideModelFactory(PlaceholderModule module, Provider<CourseModel2> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlaceholderContract.PlaceholderModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceholderContract.PlaceholderModel> create(PlaceholderModule module, Provider<CourseModel2> modelProvider) {
    return new PlaceholderModule_ProvideModelFactory(module,modelProvider);
  }

  public static PlaceholderContract.PlaceholderModel proxyProvideModel(PlaceholderModule module, CourseModel2 modelProvider) {
    return module.provideModel(modelProvider);
  }
}
