/*
 * Pairs a ClassExerciseModule with a Provider of the concrete model and, on each get(), resolves
 * both afresh and keeps nothing between calls, while the static create and proxyProvideView give
 * the component the same path without an instance.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import com.pelvavex.student.mvp.model.ClassExerciseModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the ClassExerciseContract.ClassExerciseModel binding by passing the provided
 * ClassExerciseModel through ClassExerciseModule.provideModel.
 */
public final class ExamProvideViewFactory implements Factory<ClassExerciseContract.ClassExerciseModel> {
  private final ClassExerciseModule module;

  private final Provider<ClassExerciseModel> modelProvider;

  public ExamProvideViewFactory(ClassExerciseModule module, Provider<ClassExerciseModel> modelProvider) {
    // Asserts only take effect with assertions enabled; otherwise nulls are stored and fail in
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassExerciseContract.ClassExerciseModel get() {
    // modelProvider.get() runs before provideModel on every call, so the provider's own binding
    // decides whether the model is new each time.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassExerciseContract.ClassExerciseModel> create(ClassExerciseModule module, Provider<ClassExerciseModel> modelProvider) {
    return new ExamProvideViewFactory(module, modelProvider);
  }

  /** Proxies {@link ClassExerciseModule#provideModel(ClassExerciseModel)}. */
  public static ClassExerciseContract.ClassExerciseModel proxyProvideView(ClassExerciseModule instance, ClassExerciseModel model) {
    // Unlike get(), this skips the null check and returns whatever provideModel returns.
    return instance.provideModel(model);
  }
}
