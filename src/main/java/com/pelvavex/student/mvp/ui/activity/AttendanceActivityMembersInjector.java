/*
 * Fills an AttendanceActivity's presenter by passing the one AttendancePresenter provider, fixed
 * at construction, to BaseActivity_MembersInjector.injectMPresenter on every injectMembers call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.AttendancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceActivityMembersInjector
    implements MembersInjector<AttendanceActivity> {
  private final Provider<AttendancePresenter> presenterProvider;

  public AttendanceActivityMembersInjector(Provider<AttendancePresenter> presenterProvider) {

    // The null check depends on assertions being enabled; with them off, the null is simply
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendanceActivity> create(
      Provider<AttendancePresenter> presenterProvider) {
    return new AttendanceActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttendanceActivity instance) {
    // Rejects a null target before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
