/*
 * Wraps ExamModule.provideExamModel as a Dagger Factory: each get asks modelProvider for a
 * ProfileModel and passes it through the module method. Nothing is cached here; sharing one
 * instance depends on whatever wraps this factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExamContract;
import com.pelvavex.student.mvp.model.ProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ExamContract.ExamModel to the ProfileModel that modelProvider yields.
 */
public final class ProvidePDFModelFactory implements Factory<ExamContract.ExamModel> {
  /**
   * Held for the factory's life and called on every get.
   */
  private final ExamModule module;

  private final Provider<ProfileModel> modelProvider;

  /**
   * The asserts run only with assertions enabled.
   */
  public ProvidePDFModelFactory(ExamModule module, Provider<ProfileModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExamContract.ExamModel get() {
    // If provideExamModel returns null, this throws NullPointerException. modelProvider is asked again
    // on every call.
    return Preconditions.checkNotNull(module.provideExamModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each call, typed as Factory so callers see only get.
   */
  public static Factory<ExamContract.ExamModel> create(ExamModule module, Provider<ProfileModel> modelProvider) {
    return new ProvidePDFModelFactory(module,modelProvider);
  }

  /**
   * Takes a ProfileModel that is already built, and skips the null check that get makes.
   */
  public static ExamContract.ExamModel provideInstance(ExamModule module, ProfileModel modelProvider) {
    // The parameter named modelProvider is a ProfileModel instance, not a Provider.
    return module.provideExamModel(modelProvider);
  }
}
