/*
 * Adapts ReportModule2.provideModel to a Factory. Each get takes a CourseModel from the held
 * Provider, returns it as LeaveContract.LeaveModel, and throws NullPointerException on a null
 * result.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.LeaveContract;
import com.pelvavex.student.mvp.model.CourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideModelFactory implements Factory<LeaveContract.LeaveModel> {
  private final ReportModule2 module;

  private final Provider<CourseModel> provider;

  /**
   * With assertions disabled these checks do nothing, and a null argument first appears as a
   * NullPointerException in get.
   */
  public ReportModule_ProvideModelFactory(ReportModule2 module, Provider<CourseModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LeaveContract.LeaveModel get() {
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveContract.LeaveModel> create(ReportModule2 module, Provider<CourseModel> provider) {
    return new ReportModule_ProvideModelFactory(module, provider);
  }


  /**
   * Calls provideModel with a caller-supplied CourseModel, without the Provider or the null check.
   */
  public static LeaveContract.LeaveModel proxyProvideModel(ReportModule2 instance, CourseModel model) {
    return instance.provideModel(model);
  }
}
