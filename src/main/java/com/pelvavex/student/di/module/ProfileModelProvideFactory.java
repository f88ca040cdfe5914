/*
 * Supplies the exercise model to the Dagger graph. Each get() takes an ExerciseModel from the
 * provider, routes it through ProfileModule.provideProfileModel and returns it as
 * ExerciseContract.ExerciseModel, throwing a NullPointerException on null. The static proxy calls
 * the module method directly with a caller-supplied model.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.ExerciseModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModelProvideFactory implements Factory<ExerciseContract.ExerciseModel> {
  private final ProfileModule module;

  private final Provider<ExerciseModel> provider;

  public ProfileModelProvideFactory(ProfileModule module, Provider<ExerciseModel> provider) {
    // Both asserts are checked only with assertions enabled; a null module or provider otherwise
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ExerciseContract.ExerciseModel get() {
    return Preconditions.checkNotNull(
            module.provideProfileModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseContract.ExerciseModel> create(
      ProfileModule module, Provider<ExerciseModel> provider) {
    return new ProfileModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link ProfileModule#provideProfileModel(ExerciseModel)}.
   */
  public static ExerciseContract.ExerciseModel proxyProvideProfileModel(
      ProfileModule instance, ExerciseModel model) {
    return instance.provideProfileModel(model);
  }
}
