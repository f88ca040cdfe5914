/*
 * Supplies the ScheduleContract.ScheduleView held by a SetInfoModule: get() asks provideView on
 * every call and throws NullPointerException on null, create builds the factory, and the proxy
 * calls the module directly.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ScheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ScheduleContract.ScheduleView to the view given to SetInfoModule.
 */
public final class SetInfoModule_ProvideViewFactory implements Factory<ScheduleContract.ScheduleView> {
  private final SetInfoModule module;

  public SetInfoModule_ProvideViewFactory(SetInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduleContract.ScheduleView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleContract.ScheduleView> create(SetInfoModule module) {
    return new SetInfoModule_ProvideViewFactory(module);
  }

  /**
   * Skips the null check that get() applies, so a null view passes through.
   */
  public static ScheduleContract.ScheduleView proxyProvideView(SetInfoModule module) {
    return module.provideView();
  }
}
