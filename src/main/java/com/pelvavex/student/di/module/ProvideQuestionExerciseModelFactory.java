/*
 * Turns ScoreModule.provideModel into a Factory for ScoreContract.ScoreModel: get fetches a
 * SchoolModel from modelProvider, hands it to the module and refuses a null result. No instance is
 * kept here, so repeated gets return whatever the module and provider give each time.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScoreContract;
import com.pelvavex.student.mvp.model.SchoolModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ScoreContract.ScoreModel to the SchoolModel from modelProvider.
 */
public final class ProvideQuestionExerciseModelFactory implements Factory<ScoreContract.ScoreModel> {
  /**
   * Held for the factory's life; provideModel is called on it once per get.
   */
  private final ScoreModule module;

  private final Provider<SchoolModel> modelProvider;

  public ProvideQuestionExerciseModelFactory(ScoreModule module, Provider<SchoolModel> modelProvider) {
    // Like the provider check below, this assert is skipped when assertions are off, leaving a
    // null module to fail in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    // This is checked only with assertions enabled. Otherwise a null provider first fails in get.
    this.modelProvider = modelProvider;
  }

  @Override
  public ScoreContract.ScoreModel get() {
    // modelProvider is asked on each call, and a null SchoolModel throws NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new, uncached factory on every call.
   */
  public static Factory<ScoreContract.ScoreModel> create(ScoreModule module, Provider<SchoolModel> modelProvider) {
    return new ProvideQuestionExerciseModelFactory(module,modelProvider);
  }

  /**
   * Skips the null check.
   */
  public static ScoreContract.ScoreModel proxyProvideModel(ScoreModule module, SchoolModel modelProvider) {
    // The parameter named modelProvider is a SchoolModel itself, passed straight to provideModel.
    return module.provideModel(modelProvider);
  }
}
