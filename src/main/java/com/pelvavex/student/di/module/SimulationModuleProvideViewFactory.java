/*
 * Supplies the SimulationContract.SimulationView held by a SimulationModule: get() calls
 * provideView each time and throws NullPointerException with the message when the view is null;
 * create just wraps a module.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SimulationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds SimulationContract.SimulationView to the view given to SimulationModule.
 */
public final class SimulationModuleProvideViewFactory implements Factory<SimulationContract.SimulationView> {
  private final SimulationModule module;

  public SimulationModuleProvideViewFactory(SimulationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimulationContract.SimulationView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimulationContract.SimulationView> create(SimulationModule module) {
    return new SimulationModuleProvideViewFactory(module);
  }

  /**
   * Calls the module directly without the null check of get(), so null comes back as is.
   */
  public static SimulationContract.SimulationView proxyProvideView(SimulationModule module) {
    return module.provideView();
  }
}
