/*
 * Injects a SpecialTrainingActivity by forwarding the stored SpecialTrainingPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. This injector sets no other field, and each call
 * reuses the same provider.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SpecialTrainingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialTrainingActivityMembersInjector
    implements MembersInjector<SpecialTrainingActivity> {
  private final Provider<SpecialTrainingPresenter> presenterProvider;

  public SpecialTrainingActivityMembersInjector(
      Provider<SpecialTrainingPresenter> presenterProvider) {

    // Checked only when assertions are enabled; with them disabled, the null is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialTrainingActivity> create(
      Provider<SpecialTrainingPresenter> presenterProvider) {
    return new SpecialTrainingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialTrainingActivity instance) {
    // A null target is refused before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
