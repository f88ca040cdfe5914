/*
 * Adapts AnswerCardModule.provideModel into a Dagger Factory: get pulls an ExerciseModel from
 * modelProvider, passes it through the module and rejects null. It caches nothing itself;
 * DaggerAnswerCardComponent wraps it in DoubleCheck for one instance per component.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.ExerciseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ExerciseContract.ExerciseModel to the ExerciseModel that modelProvider yields, through AnswerCardModule.provideModel.
 */
public final class AnswerCardModule_ProvideModelFactory implements Factory<ExerciseContract.ExerciseModel> {
  private final AnswerCardModule module;

  private final Provider<ExerciseModel> modelProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null argument first fails inside
   * get.
   */
  public AnswerCardModule_ProvideModelFactory(AnswerCardModule module, Provider<ExerciseModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExerciseContract.ExerciseModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new, uncached factory.
   */
  public static Factory<ExerciseContract.ExerciseModel> create(AnswerCardModule module, Provider<ExerciseModel> modelProvider) {
    return new AnswerCardModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Takes an already built ExerciseModel and, unlike get, does no null check.
   */
  public static ExerciseContract.ExerciseModel proxyProvideModel(AnswerCardModule module, ExerciseModel model) {
    return module.provideModel(model);
  }
}
