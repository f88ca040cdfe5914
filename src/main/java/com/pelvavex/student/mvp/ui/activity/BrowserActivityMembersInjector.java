/*
 * Gives a BrowserActivity its presenter by passing the stored BasicPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is not unwrapped here, and no other
 * field is set.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.BasicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivityMembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<BasicPresenter> presenterProvider;

  public BrowserActivityMembersInjector(Provider<BasicPresenter> presenterProvider) {

    // This guard exists only when assertions are on; a null provider is otherwise kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<BasicPresenter> presenterProvider) {
    return new BrowserActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // A null target throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
