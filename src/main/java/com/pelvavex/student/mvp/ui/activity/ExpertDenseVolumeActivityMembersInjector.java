/*
 * Dagger MembersInjector for ExpertDenseVolumeActivity built around a SettingsPresenter provider.
 * injectMembers throws NullPointerException for a null activity and otherwise delegates to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ExpertDenseVolumeActivity with an SettingsPresenter provider. No other fields
 * are injected.
 */
public final class ExpertDenseVolumeActivityMembersInjector implements MembersInjector<ExpertDenseVolumeActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public ExpertDenseVolumeActivityMembersInjector(Provider<SettingsPresenter> presenterProvider) {
    // The assert is skipped unless assertions are enabled, so a null provider can pass into the
    // field unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertDenseVolumeActivity> create(Provider<SettingsPresenter> presenterProvider) {
      return new ExpertDenseVolumeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertDenseVolumeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Nothing is returned or recorded here; the activity's state after this call depends wholly
      // on the delegate.
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
