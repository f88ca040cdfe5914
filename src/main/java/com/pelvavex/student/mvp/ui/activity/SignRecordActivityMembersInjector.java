/*
 * Injects a SignRecordActivity by forwarding the stored SignSubClassPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The same provider serves every injection this
 * object performs.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SignSubClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignRecordActivityMembersInjector
    implements MembersInjector<SignRecordActivity> {
  private final Provider<SignSubClassPresenter> presenterProvider;

  public SignRecordActivityMembersInjector(Provider<SignSubClassPresenter> presenterProvider) {

    // The check exists only with assertions enabled; when they are disabled, a null provider is
    // kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignRecordActivity> create(
      Provider<SignSubClassPresenter> presenterProvider) {
    return new SignRecordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignRecordActivity instance) {
    // A null target throws before the presenter step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
