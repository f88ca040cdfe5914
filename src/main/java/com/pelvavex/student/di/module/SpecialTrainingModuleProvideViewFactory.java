/*
 * Supplies the SpecialTrainingContract.SpecialTrainingView held by a SpecialTrainingModule: get()
 * calls provideView each time and throws NullPointerException with the message when it yields
 * null; create wraps a module in a new factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SpecialTrainingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds SpecialTrainingContract.SpecialTrainingView to the view given to SpecialTrainingModule.
 */
public final class SpecialTrainingModuleProvideViewFactory implements Factory<SpecialTrainingContract.SpecialTrainingView> {
  private final SpecialTrainingModule module;

  /**
   * Checked only with assertions enabled; otherwise a null module fails at the first get().
   */
  public SpecialTrainingModuleProvideViewFactory(SpecialTrainingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialTrainingContract.SpecialTrainingView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialTrainingContract.SpecialTrainingView> create(SpecialTrainingModule module) {
    return new SpecialTrainingModuleProvideViewFactory(module);
  }

  /**
   * Skips get()'s null check.
   */
  public static SpecialTrainingContract.SpecialTrainingView proxyProvideView(SpecialTrainingModule module) {
    return module.provideView();
  }
}
