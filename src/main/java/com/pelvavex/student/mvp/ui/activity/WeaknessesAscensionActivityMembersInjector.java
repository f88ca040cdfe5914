/*
 * Injects a WeaknessesAscensionActivity by handing its StudyPresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is set once in the constructor and
 * reused unchanged for each injectMembers call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.StudyPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeaknessesAscensionActivityMembersInjector
    implements MembersInjector<WeaknessesAscensionActivity> {
  private final Provider<StudyPresenter2> presenterProvider;

  public WeaknessesAscensionActivityMembersInjector(Provider<StudyPresenter2> presenterProvider) {

    // Active only when assertions are enabled; with them disabled, a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeaknessesAscensionActivity> create(
      Provider<StudyPresenter2> presenterProvider) {
    return new WeaknessesAscensionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeaknessesAscensionActivity instance) {
    // A null target is rejected before the presenter step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
