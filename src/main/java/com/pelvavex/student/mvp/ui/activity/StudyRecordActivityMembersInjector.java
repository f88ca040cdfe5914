/*
 * Injects a StudyRecordActivity by forwarding its StudyPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. Nothing else on the activity is assigned by this
 * injector.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.StudyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyRecordActivityMembersInjector
    implements MembersInjector<StudyRecordActivity> {
  private final Provider<StudyPresenter> presenterProvider;

  public StudyRecordActivityMembersInjector(Provider<StudyPresenter> presenterProvider) {

    // Only checked under enabled assertions; otherwise null is kept as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyRecordActivity> create(
      Provider<StudyPresenter> presenterProvider) {
    return new StudyRecordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyRecordActivity instance) {
    // Rejects a null target before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
