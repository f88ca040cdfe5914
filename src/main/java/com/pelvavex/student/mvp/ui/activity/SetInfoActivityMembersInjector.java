/*
 * Injects a SetInfoActivity by handing the stored RegionPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is not resolved in this class.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.RegionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetInfoActivityMembersInjector implements MembersInjector<SetInfoActivity> {
  private final Provider<RegionPresenter> presenterProvider;

  public SetInfoActivityMembersInjector(Provider<RegionPresenter> presenterProvider) {
    // Checked only with assertions enabled; with them off, a null provider is accepted as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetInfoActivity> create(
      Provider<RegionPresenter> presenterProvider) {
    return new SetInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetInfoActivity instance) {
    // A null instance throws before any presenter work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
