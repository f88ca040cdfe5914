/*
 * Injects a ScratchPagerActivity by passing its OptionPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The same provider is shared by every activity
 * this injector serves.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.OptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScratchPagerActivityMembersInjector implements MembersInjector<ScratchPagerActivity> {
  private final Provider<OptionPresenter> presenterProvider;

  public ScratchPagerActivityMembersInjector(Provider<OptionPresenter> presenterProvider) {
    // The assert is skipped when assertions are disabled, and a null provider is then kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScratchPagerActivity> create(
      Provider<OptionPresenter> presenterProvider) {
    return new ScratchPagerActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScratchPagerActivity instance) {
    // Stops on null before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
