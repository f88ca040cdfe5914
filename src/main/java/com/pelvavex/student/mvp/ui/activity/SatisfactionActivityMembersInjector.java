/*
 * Injects a SatisfactionActivity by forwarding the SatisfactionPresenter provider, fixed at
 * construction, to BaseActivity_MembersInjector.injectMPresenter. The provider is passed whole, so
 * this class never calls get() itself.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SatisfactionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SatisfactionActivityMembersInjector
    implements MembersInjector<SatisfactionActivity> {
  private final Provider<SatisfactionPresenter> presenterProvider;

  public SatisfactionActivityMembersInjector(Provider<SatisfactionPresenter> presenterProvider) {

    // This is active only under enabled assertions; otherwise a null provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SatisfactionActivity> create(
      Provider<SatisfactionPresenter> presenterProvider) {
    return new SatisfactionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SatisfactionActivity instance) {
    // A null target throws before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
