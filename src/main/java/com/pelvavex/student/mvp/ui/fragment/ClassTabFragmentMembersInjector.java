/*
 * Dagger MembersInjector for ClassTabFragment that keeps a single SubClassPresenter provider in a
 * final field and reuses it for every fragment passed to injectMembers; the provider itself is
 * never invoked in this class.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.SubClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Passes a ClassTabFragment and its SubClassPresenter provider on to com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class ClassTabFragmentMembersInjector implements MembersInjector<ClassTabFragment> {
  private final Provider<SubClassPresenter> provider;

  public ClassTabFragmentMembersInjector(Provider<SubClassPresenter> provider) {  
    // This check runs only with assertions enabled; otherwise a null provider is accepted and
    // stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ClassTabFragment> create(Provider<SubClassPresenter> provider) {  
      return new ClassTabFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ClassTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
