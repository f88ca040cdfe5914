/*
 * Dagger MembersInjector for ExplainFragment, bound to a ProfilePresenter provider at
 * construction; the same provider goes to every injectMembers call, and this class never calls get
 * on it.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands each ExplainFragment, together with its ProfilePresenter provider, to com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class ExplainFragmentMembersInjector implements MembersInjector<ExplainFragment> {
  private final Provider<ProfilePresenter> provider;

  public ExplainFragmentMembersInjector(Provider<ProfilePresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExplainFragment> create(Provider<ProfilePresenter> provider) {  
      return new ExplainFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ExplainFragment instance) {
    // Guards against a null fragment by throwing NullPointerException with a fixed message instead
    // of forwarding.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
