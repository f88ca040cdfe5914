/*
 * Dagger MembersInjector for ExerciseBulletinActivity that stores an ExerciseBulletinPresenter
 * provider. After a null check, injectMembers performs one step: the call to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter with the activity and that
 * provider.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ExerciseBulletinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseBulletinActivityMembersInjector implements MembersInjector<ExerciseBulletinActivity> {
  private final Provider<ExerciseBulletinPresenter> presenterProvider;

  public ExerciseBulletinActivityMembersInjector(Provider<ExerciseBulletinPresenter> presenterProvider) {
    // Only an assertion-enabled runtime rejects null here; in other runs the field may end up
    // null.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseBulletinActivity> create(Provider<ExerciseBulletinPresenter> presenterProvider) {
      return new ExerciseBulletinActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseBulletinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
