/*
 * Adapts QuestionModule.provideModel to a Factory. Each get pulls a TaskModel from the held
 * Provider, returns it as ReviewContract.ReviewModel, and throws NullPointerException if the
 * result is null.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.ReviewContract;
import com.pelvavex.student.mvp.model.TaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionModule_ProvideModelFactory implements Factory<ReviewContract.ReviewModel> {
  private final QuestionModule module;

  private final Provider<TaskModel> provider;

  /**
   * The asserts only run with assertions enabled; otherwise a null argument surfaces as a
   * NullPointerException on the first get.
   */
  public QuestionModule_ProvideModelFactory(QuestionModule module, Provider<TaskModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReviewContract.ReviewModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewContract.ReviewModel> create(QuestionModule module, Provider<TaskModel> provider) {
    return new QuestionModule_ProvideModelFactory(module, provider);
  }

  /**
   * Passes a caller-held TaskModel straight through, skipping the Provider and the null check.
   */
  public static ReviewContract.ReviewModel proxyProvideModel(QuestionModule instance, TaskModel model) {
    return instance.provideModel(model);
  }
}
