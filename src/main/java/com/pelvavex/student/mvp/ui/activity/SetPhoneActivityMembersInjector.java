/*
 * Injects a SetPhoneActivity by passing the stored SetPhonePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. Nothing else on the activity is assigned here.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SetPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPhoneActivityMembersInjector implements MembersInjector<SetPhoneActivity> {
  private final Provider<SetPhonePresenter> presenterProvider;

  public SetPhoneActivityMembersInjector(Provider<SetPhonePresenter> presenterProvider) {
    // Runs only with assertions on; a null provider otherwise goes in unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPhoneActivity> create(
      Provider<SetPhonePresenter> presenterProvider) {
    return new SetPhoneActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPhoneActivity instance) {
    // A null instance fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
