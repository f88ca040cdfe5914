/*
 * Injects a SplashActivity by passing its ExercisePresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is handed over whole rather than
 * resolved here.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ExercisePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ExercisePresenter2> presenterProvider;

  public SplashActivityMembersInjector(Provider<ExercisePresenter2> presenterProvider) {

    // Enforced only with assertions on; otherwise a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ExercisePresenter2> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Throws on null before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
