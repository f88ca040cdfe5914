/*
 * Dagger MembersInjector for EntranceGuidanceActivity. It stores a WebViewPresenter provider at
 * construction. In injectMembers it hands that provider and the activity to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceGuidanceActivityMembersInjector implements MembersInjector<EntranceGuidanceActivity> {
  private final Provider<WebViewPresenter> presenterProvider;

  public EntranceGuidanceActivityMembersInjector(Provider<WebViewPresenter> presenterProvider) {
    assert presenterProvider != null;
    // The provider is held unchanged for the injector's lifetime, so repeated injectMembers calls
    // all pass the same provider object.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntranceGuidanceActivity> create(Provider<WebViewPresenter> presenterProvider) {
      return new EntranceGuidanceActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntranceGuidanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
