/*
 * Dagger members injector for ReportCardFragment. Construction binds an ExamSubmitPresenter
 * provider, and injectMembers forwards that provider for each fragment it is given, after the null
 * check.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.ExamSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ReportCardFragment by passing an ExamSubmitPresenter provider to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class ReportCardFragment_MembersInjector implements MembersInjector<ReportCardFragment> {
  private final Provider<ExamSubmitPresenter> presenterProvider;

  public ReportCardFragment_MembersInjector(Provider<ExamSubmitPresenter> presenterProvider) {
    // With assertions disabled, which is the normal runtime setting, a null provider passes this
    // check and is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers and not the concrete class.
   */
  public static MembersInjector<ReportCardFragment> create(
      Provider<ExamSubmitPresenter> presenterProvider) {
    return new ReportCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportCardFragment instance) {
    // Rejecting null here gives a clear NullPointerException message rather than a failure inside
    // BaseFragment_MembersInjector.injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
