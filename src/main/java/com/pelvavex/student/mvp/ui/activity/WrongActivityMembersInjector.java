/*
 * Injects a WrongActivity by forwarding the stored ErrorListPresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter. No other field of the activity is set by this
 * injector.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ErrorListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WrongActivityMembersInjector implements MembersInjector<WrongActivity> {
  private final Provider<ErrorListPresenter2> presenterProvider;

  public WrongActivityMembersInjector(Provider<ErrorListPresenter2> presenterProvider) {

    // Enforced only under enabled assertions; otherwise null is kept unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WrongActivity> create(
      Provider<ErrorListPresenter2> presenterProvider) {
    return new WrongActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WrongActivity instance) {
    // A null instance throws before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
