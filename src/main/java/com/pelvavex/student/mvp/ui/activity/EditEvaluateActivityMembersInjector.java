/*
 * Dagger MembersInjector for EditEvaluateActivity. The static create factory and the constructor
 * store an EvaluatePresenter provider. injectMembers null-checks the activity before passing it,
 * with that provider, to com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.EvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEvaluateActivityMembersInjector implements MembersInjector<EditEvaluateActivity> {
  private final Provider<EvaluatePresenter> presenterProvider;

  public EditEvaluateActivityMembersInjector(Provider<EvaluatePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditEvaluateActivity> create(
      Provider<EvaluatePresenter> presenterProvider) {
    return new EditEvaluateActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditEvaluateActivity instance) {
    // The check makes a null activity fail with a descriptive NullPointerException before any
    // provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
