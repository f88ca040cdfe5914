/*
 * Dagger MembersInjector for CollectionExamFragment: the static create factory and the public
 * constructor both yield an injector bound to one CollectionPresenter provider, which
 * injectMembers forwards unchanged without resolving a presenter itself.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands each CollectionExamFragment, together with its CollectionPresenter provider, to
 * com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class CollectionExamFragmentMembersInjector implements MembersInjector<CollectionExamFragment> {
  private final Provider<CollectionPresenter> provider;

  public CollectionExamFragmentMembersInjector(Provider<CollectionPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static MembersInjector<CollectionExamFragment> create(Provider<CollectionPresenter> provider) {  
      return new CollectionExamFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CollectionExamFragment instance) {
    // Null fragments are rejected with NullPointerException, so the delegate never receives a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
