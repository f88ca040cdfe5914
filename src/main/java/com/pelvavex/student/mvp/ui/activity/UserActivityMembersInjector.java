/*
 * Injects a UserActivity by passing the stored UserListPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is forwarded whole, and one provider
 * serves every call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.UserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityMembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserListPresenter> presenterProvider;

  public UserActivityMembersInjector(Provider<UserListPresenter> presenterProvider) {

    // This is checked only with assertions enabled; otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserListPresenter> presenterProvider) {
    return new UserActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Throws on null before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
