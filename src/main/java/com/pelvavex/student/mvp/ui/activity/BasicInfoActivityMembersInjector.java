/*
 * Injects a BasicInfoActivity by forwarding its SetInfoPresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter. The same provider is reused for every instance
 * this injector handles.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SetInfoPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoActivityMembersInjector implements MembersInjector<BasicInfoActivity> {
  private final Provider<SetInfoPresenter2> presenterProvider;

  public BasicInfoActivityMembersInjector(Provider<SetInfoPresenter2> presenterProvider) {

    // Only active under enabled assertions; otherwise a null provider passes through unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasicInfoActivity> create(
      Provider<SetInfoPresenter2> presenterProvider) {
    return new BasicInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasicInfoActivity instance) {
    // Fails fast on null so the shared injector is never called with no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
