/*
 * Dagger MembersInjector for ConsolidationActivity. create and the constructor store a
 * ConsolidationPresenter provider. injectMembers rejects a null activity, then hands the activity
 * and that provider to com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter as its
 * single injection step.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ConsolidationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsolidationActivityMembersInjector implements MembersInjector<ConsolidationActivity> {
  private final Provider<ConsolidationPresenter> presenterProvider;

  public ConsolidationActivityMembersInjector(Provider<ConsolidationPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; without them a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsolidationActivity> create(Provider<ConsolidationPresenter> presenterProvider) {
      return new ConsolidationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsolidationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
