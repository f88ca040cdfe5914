/*
 * Dagger MembersInjector for EvaluateActivity that wires an EvaluatePresenter2 provider into the
 * activity by delegating to com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.EvaluatePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateActivityMembersInjector implements MembersInjector<EvaluateActivity> {
  private final Provider<EvaluatePresenter2> presenterProvider;

  public EvaluateActivityMembersInjector(Provider<EvaluatePresenter2> presenterProvider) {
    // With assertions disabled, which is the usual runtime setting, this check does nothing and a
    // null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluateActivity> create(Provider<EvaluatePresenter2> presenterProvider) {
      return new EvaluateActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
