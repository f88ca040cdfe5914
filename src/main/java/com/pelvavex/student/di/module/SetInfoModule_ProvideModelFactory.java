/*
 * Adapts SetInfoModule.provideModel into a Factory for ScheduleContract.ScheduleModel: get asks
 * modelProvider for a CourseModel3, returns it through the module and throws NullPointerException
 * on a null result. Only the module and the provider are stored, so nothing is reused between
 * gets.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScheduleContract;
import com.pelvavex.student.mvp.model.CourseModel3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ScheduleContract.ScheduleModel to the CourseModel3 that modelProvider yields, through SetInfoModule.provideModel.
 */
public final class SetInfoModule_ProvideModelFactory implements Factory<ScheduleContract.ScheduleModel> {
  private final SetInfoModule module;

  private final Provider<CourseModel3> modelProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument fails on the first
   * get.
   */
  public SetInfoModule_ProvideModelFactory(SetInfoModule module, Provider<CourseModel3> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScheduleContract.ScheduleModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new, uncached factory.
   */
  public static Factory<ScheduleContract.ScheduleModel> create(SetInfoModule module, Provider<CourseModel3> modelProvider) {
    return new SetInfoModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Passes a ready CourseModel3 through the module with no null check.
   */
  public static ScheduleContract.ScheduleModel proxyProvideModel(SetInfoModule module, CourseModel3 model) {
    return module.provideModel(model);
  }
}
