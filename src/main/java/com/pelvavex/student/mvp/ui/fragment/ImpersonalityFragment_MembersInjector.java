/*
 * Dagger members injector for ImpersonalityFragment. The constructor or create keeps a
 * ReviewPresenter provider without calling it. Each injectMembers call on a fragment then passes
 * that same provider to the base fragment injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.ReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ImpersonalityFragment by handing its presenter provider to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class ImpersonalityFragment_MembersInjector implements MembersInjector<ImpersonalityFragment> {
  private final Provider<ReviewPresenter> presenterProvider;

  public ImpersonalityFragment_MembersInjector(Provider<ReviewPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so by default a null provider is accepted
    // and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImpersonalityFragment> create(
      Provider<ReviewPresenter> presenterProvider) {
    return new ImpersonalityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImpersonalityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
