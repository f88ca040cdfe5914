/*
 * Dagger MembersInjector for EntranceAssessmentActivity that holds an AssessmentPresenter
 * provider. It injects only through
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter, after refusing a null activity
 * with NullPointerException.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.AssessmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceAssessmentActivityMembersInjector implements MembersInjector<EntranceAssessmentActivity> {
  private final Provider<AssessmentPresenter> presenterProvider;

  public EntranceAssessmentActivityMembersInjector(Provider<AssessmentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor; it adds no caching, so each call returns
   * a new injector.
   */
  public static MembersInjector<EntranceAssessmentActivity> create(Provider<AssessmentPresenter> presenterProvider) {
      return new EntranceAssessmentActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntranceAssessmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
