/*
 * Dagger members injector for MistakesCollectionFragment. It keeps one ErrorListPresenter provider
 * from construction. On each injectMembers call it first refuses a null fragment and then passes
 * that provider to the base fragment injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.ErrorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MistakesCollectionFragment. BaseFragment_MembersInjector.injectMPresenter receives the ErrorListPresenter provider, and nothing
 * else is injected.
 */
public final class MistakesCollectionFragment_MembersInjector
    implements MembersInjector<MistakesCollectionFragment> {
  private final Provider<ErrorListPresenter> presenterProvider;

  public MistakesCollectionFragment_MembersInjector(
      Provider<ErrorListPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MistakesCollectionFragment> create(
      Provider<ErrorListPresenter> presenterProvider) {
    return new MistakesCollectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MistakesCollectionFragment instance) {
    // Checking here gives a fixed message naming the cause, instead of whatever failure the base
    // injector would produce.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
