/*
 * Builds CourseModel by taking a FeedbackModel from modelProvider and passing it to
 * CourseModule.provideModel, which returns it as is. get adds a null check that throws
 * NullPointerException; create wraps the pair as a Factory, and proxyProvideModel applies
 * provideModel to an existing FeedbackModel.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CourseContract;
import com.pelvavex.student.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseModule_ProvideModelFactory implements Factory<CourseContract.CourseModel> {
  private final CourseModule module;

  private final Provider<FeedbackModel> modelProvider;

  public CourseModule_ProvideModelFactory(CourseModule module, Provider<FeedbackModel> modelProvider) {
    // Asserts run only with assertions enabled; otherwise a null module or provider is stored and
    // fails in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseContract.CourseModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseContract.CourseModel> create(CourseModule module, Provider<FeedbackModel> modelProvider) {
    return new CourseModule_ProvideModelFactory(module,modelProvider);
  }

  public static CourseContract.CourseModel proxyProvideModel(CourseModule module, FeedbackModel modelProvider) {
    return module.provideModel(modelProvider);
  }
}
