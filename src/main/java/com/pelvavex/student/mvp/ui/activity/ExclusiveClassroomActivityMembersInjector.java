/*
 * Dagger MembersInjector for ExclusiveClassroomActivity that keeps an ExclusiveTitlePresenter
 * provider. When injectMembers runs on a non-null activity, it passes both to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ExclusiveTitlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExclusiveClassroomActivityMembersInjector implements MembersInjector<ExclusiveClassroomActivity> {
  private final Provider<ExclusiveTitlePresenter> presenterProvider;

  public ExclusiveClassroomActivityMembersInjector(Provider<ExclusiveTitlePresenter> presenterProvider) {
    // This assert guards only when the runtime enables assertions; otherwise a null provider is
    // kept and handed on unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a fresh injector around the given provider on every call.
   */
  public static MembersInjector<ExclusiveClassroomActivity> create(Provider<ExclusiveTitlePresenter> presenterProvider) {
      return new ExclusiveClassroomActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExclusiveClassroomActivity instance) {
    // A null instance throws NullPointerException before com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
