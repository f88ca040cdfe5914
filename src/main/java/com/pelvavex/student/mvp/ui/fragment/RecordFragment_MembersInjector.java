/*
 * Dagger members injector for RecordFragment. It stores a RecordListPresenter provider at
 * construction and reuses it for every fragment passed to injectMembers, which stops on null
 * before delegating to the base fragment injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.RecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects RecordFragment. The RecordListPresenter provider is its only dependency and goes
 * straight to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
  private final Provider<RecordListPresenter> presenterProvider;

  public RecordFragment_MembersInjector(Provider<RecordListPresenter> presenterProvider) {
    // Unchecked unless assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the public constructor; both give an injector bound to the given
   * provider.
   */
  public static MembersInjector<RecordFragment> create(
      Provider<RecordListPresenter> presenterProvider) {
    return new RecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
