/*
 * Injects a StudyGradeActivity by handing the stored StudyGradePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. One provider, set in the constructor, serves
 * every call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.StudyGradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyGradeActivityMembersInjector
    implements MembersInjector<StudyGradeActivity> {
  private final Provider<StudyGradePresenter> presenterProvider;

  public StudyGradeActivityMembersInjector(Provider<StudyGradePresenter> presenterProvider) {

    // This runs only when assertions are enabled; without them a null provider is accepted
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyGradeActivity> create(
      Provider<StudyGradePresenter> presenterProvider) {
    return new StudyGradeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyGradeActivity instance) {
    // A null instance throws before the presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
