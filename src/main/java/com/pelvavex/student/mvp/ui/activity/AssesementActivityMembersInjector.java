/*
 * Injects an AssesementActivity by giving BaseActivity_MembersInjector.injectMPresenter the stored
 * AssessmentPresenter3 provider. The provider itself is passed on, so that method decides when
 * get() is called.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.AssessmentPresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssesementActivityMembersInjector
    implements MembersInjector<AssesementActivity> {
  private final Provider<AssessmentPresenter3> presenterProvider;

  public AssesementActivityMembersInjector(Provider<AssessmentPresenter3> presenterProvider) {

    // This is checked only when assertions are enabled; without them a null provider is kept as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssesementActivity> create(
      Provider<AssessmentPresenter3> presenterProvider) {
    return new AssesementActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssesementActivity instance) {
    // Throws before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
