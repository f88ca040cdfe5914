/*
 * Dagger MembersInjector for CollectionPDFFragment holding one CollectionDetailPresenter provider;
 * injectMembers first rejects a null fragment, then passes the fragment and provider to the
 * base-fragment injector, leaving any call to the provider to that delegate.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.CollectionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Passes a CollectionPDFFragment and its CollectionDetailPresenter provider on to
 * com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class CollectionPDFFragmentMembersInjector implements MembersInjector<CollectionPDFFragment> {
  private final Provider<CollectionDetailPresenter> provider;

  public CollectionPDFFragmentMembersInjector(Provider<CollectionDetailPresenter> provider) {  
    // Takes effect only when the JVM runs with assertions enabled; without them a null provider is
    // stored silently.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CollectionPDFFragment> create(Provider<CollectionDetailPresenter> provider) {  
      return new CollectionPDFFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CollectionPDFFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
