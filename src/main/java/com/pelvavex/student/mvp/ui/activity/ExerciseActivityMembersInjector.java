/*
 * Dagger MembersInjector for ExerciseActivity. Its single job is to pass an ExercisePresenter
 * provider, stored at construction, to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter for each non-null activity it
 * injects.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ExercisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseActivityMembersInjector implements MembersInjector<ExerciseActivity> {
  private final Provider<ExercisePresenter> presenterProvider;

  public ExerciseActivityMembersInjector(Provider<ExercisePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseActivity> create(Provider<ExercisePresenter> presenterProvider) {
      return new ExerciseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseActivity instance) {
    // Injecting twice into the same activity is not prevented; each call repeats the delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
