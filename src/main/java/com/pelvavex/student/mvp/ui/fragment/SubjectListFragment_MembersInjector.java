/*
 * Dagger members injector for SubjectListFragment. It holds a HomeExamPresenter provider. For each
 * fragment passed to injectMembers, it throws on null or else delegates the presenter wiring to
 * the base fragment injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.HomeExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SubjectListFragment by passing its HomeExamPresenter provider to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class SubjectListFragment_MembersInjector
    implements MembersInjector<SubjectListFragment> {
  private final Provider<HomeExamPresenter> presenterProvider;

  /**
   * The assert is skipped when assertions are off, in which case this constructor accepts a null
   * provider.
   */
  public SubjectListFragment_MembersInjector(Provider<HomeExamPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory returning the MembersInjector interface for the given provider.
   */
  public static MembersInjector<SubjectListFragment> create(
      Provider<HomeExamPresenter> presenterProvider) {
    return new SubjectListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubjectListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
