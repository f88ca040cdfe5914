/*
 * Injects a SimulationActivity by passing its SimulationPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is fixed at construction, and this
 * class never calls get() on it.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SimulationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimulationActivityMembersInjector implements MembersInjector<SimulationActivity> {
  private final Provider<SimulationPresenter> presenterProvider;

  public SimulationActivityMembersInjector(Provider<SimulationPresenter> presenterProvider) {

    // This is active only under enabled assertions; a null provider otherwise passes through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SimulationActivity> create(
      Provider<SimulationPresenter> presenterProvider) {
    return new SimulationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SimulationActivity instance) {
    // Stops on a null instance before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
