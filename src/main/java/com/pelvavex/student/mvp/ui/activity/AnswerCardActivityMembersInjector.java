/*
 * Fills the presenter of an AnswerCardActivity. injectMembers refuses null and otherwise delegates
 * to BaseActivity_MembersInjector.injectMPresenter, passing along the stored provider.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelvavex.student.mvp.presenter.AnswerCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an AnswerCardActivity from one AnswerCardPresenter provider and keeps no other state.
 */
public final class AnswerCardActivityMembersInjector implements MembersInjector<AnswerCardActivity> {
  /**
   * The only dependency; it is handed on as a provider, not resolved here.
   */
  private final Provider<AnswerCardPresenter> presenterProvider;

  public AnswerCardActivityMembersInjector(Provider<AnswerCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnswerCardActivity> create(Provider<AnswerCardPresenter> presenterProvider) {
    return new AnswerCardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnswerCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, so its scope decides whether separate activities get the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
