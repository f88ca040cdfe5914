/*
 * Injects a SignInActivity by handing its SignInPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider object itself is forwarded, not a
 * presenter value.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivityMembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInPresenter> presenterProvider;

  public SignInActivityMembersInjector(Provider<SignInPresenter> presenterProvider) {
    // Enforced only when assertions are enabled; otherwise null is stored silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<SignInPresenter> presenterProvider) {
    return new SignInActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Rejects null before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
