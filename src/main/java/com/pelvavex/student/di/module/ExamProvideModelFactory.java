/*
 * Dagger factory that yields a ClassExerciseView by calling ClassExerciseModule's provideView on
 * each get() and refusing a null result.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamProvideModelFactory implements Factory<ClassExerciseContract.ClassExerciseView> {
  private final ClassExerciseModule module;

  /**
   * Only the module is taken, since provideView is called with no arguments and needs no Provider.
   */
  public ExamProvideModelFactory(ClassExerciseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassExerciseContract.ClassExerciseView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassExerciseContract.ClassExerciseView> create(ClassExerciseModule module) {
    return new ExamProvideModelFactory(module);
  }

  /** Proxies {@link ClassExerciseModule#getView()}. */
  public static ClassExerciseContract.ClassExerciseView proxyProvideModel(ClassExerciseModule instance) {
    // Calls provideView directly on the given module, skipping the null check that get() applies.
    return instance.provideView();
  }
}
