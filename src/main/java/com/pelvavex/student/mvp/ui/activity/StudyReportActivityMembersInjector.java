/*
 * Injects a StudyReportActivity by passing the stored StudyReportPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider object is forwarded as is, never
 * unwrapped here.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.StudyReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyReportActivityMembersInjector
    implements MembersInjector<StudyReportActivity> {
  private final Provider<StudyReportPresenter> presenterProvider;

  public StudyReportActivityMembersInjector(Provider<StudyReportPresenter> presenterProvider) {

    // The guard depends on assertions being enabled; with them off, a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyReportActivity> create(
      Provider<StudyReportPresenter> presenterProvider) {
    return new StudyReportActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyReportActivity instance) {
    // A null instance stops the call before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
