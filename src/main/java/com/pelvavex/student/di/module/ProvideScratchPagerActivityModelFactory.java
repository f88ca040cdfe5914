/*
 * Adapts ClassListModule.provideModel into a Factory for ClassListContract.ClassListModel. Each
 * get asks modelProvider for an ExamModel, passes it through the module and throws
 * NullPointerException if the result is null; no value is kept between calls.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassListContract;
import com.pelvavex.student.mvp.model.ExamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ClassListContract.ClassListModel to the ExamModel that modelProvider yields, through ClassListModule.provideModel.
 */
public final class ProvideScratchPagerActivityModelFactory implements Factory<ClassListContract.ClassListModel> {
  private final ClassListModule module;

  private final Provider<ExamModel> modelProvider;

  /**
   * The asserts act only with assertions enabled; without them a null argument fails on the first
   * get.
   */
  public ProvideScratchPagerActivityModelFactory(ClassListModule module, Provider<ExamModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassListContract.ClassListModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh, uncached factory each time.
   */
  public static Factory<ClassListContract.ClassListModel> create(ClassListModule module, Provider<ExamModel> modelProvider) {
    return new ProvideScratchPagerActivityModelFactory(module, modelProvider);
  }

  /**
   * Takes an ExamModel already built and skips the null check that get makes.
   */
  public static ClassListContract.ClassListModel proxyProvideModel(ClassListModule module, ExamModel model) {
    return module.provideModel(model);
  }
}
