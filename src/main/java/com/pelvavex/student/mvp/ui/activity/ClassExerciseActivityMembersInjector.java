/*
 * Injects a ClassExerciseActivity: each injectMembers call forwards the stored
 * ClassExercisePresenter provider to BaseActivity_MembersInjector.injectMPresenter. No other field
 * of the activity is set here.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ClassExercisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassExerciseActivityMembersInjector
    implements MembersInjector<ClassExerciseActivity> {
  private final Provider<ClassExercisePresenter> presenterProvider;

  public ClassExerciseActivityMembersInjector(Provider<ClassExercisePresenter> presenterProvider) {

    // The null check holds only when assertions are enabled; with them disabled, the value is kept
    // whatever it is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassExerciseActivity> create(
      Provider<ClassExercisePresenter> presenterProvider) {
    return new ClassExerciseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassExerciseActivity instance) {
    // Rejects null before the presenter step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
