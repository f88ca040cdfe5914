/*
 * Injects a BrowserWordActivity by handing the stored PlainPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. Nothing else on the activity is touched by this
 * injector.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.PlainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserWordActivityMembersInjector
    implements MembersInjector<BrowserWordActivity> {
  private final Provider<PlainPresenter> presenterProvider;

  public BrowserWordActivityMembersInjector(Provider<PlainPresenter> presenterProvider) {

    // This is enforced only when assertions are enabled; otherwise a null provider is accepted
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrowserWordActivity> create(
      Provider<PlainPresenter> presenterProvider) {
    return new BrowserWordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrowserWordActivity instance) {
    // Null instances are refused before the delegation below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
