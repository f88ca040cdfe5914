/*
 * Injects a SetPasswordActivity by forwarding its AccountPresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter. One provider, set in the constructor, is reused
 * for every call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.AccountPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivityMembersInjector
    implements MembersInjector<SetPasswordActivity> {
  private final Provider<AccountPresenter2> presenterProvider;

  public SetPasswordActivityMembersInjector(Provider<AccountPresenter2> presenterProvider) {

    // This guard depends on assertions being enabled; otherwise a null provider is kept unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPasswordActivity> create(
      Provider<AccountPresenter2> presenterProvider) {
    return new SetPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    // Refuses a null target before the delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
