/*
 * Dagger MembersInjector for HomeFragment: the constructor keeps a HomePresenter provider, and
 * injectMembers, after a null check, hands the fragment and that provider to the base-fragment
 * injector without resolving a presenter itself.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands each HomeFragment, together with its HomePresenter provider, to com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> provider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> provider) {  
    // Asserts are skipped unless enabled at runtime, so this does not reliably reject null.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> provider) {  
      return new HomeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
