/*
 * Dagger MembersInjector for HIFragment that stores one HiPresenter provider and forwards it,
 * unresolved, together with each non-null fragment to the base-fragment injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.HiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Passes a HIFragment and its HiPresenter provider on to com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class HIFragmentMembersInjector implements MembersInjector<HIFragment> {
  private final Provider<HiPresenter> provider;

  public HIFragmentMembersInjector(Provider<HiPresenter> provider) {  
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HIFragment> create(Provider<HiPresenter> provider) {  
      return new HIFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(HIFragment instance) {
    // A null instance stops here with NullPointerException; nothing is forwarded in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
