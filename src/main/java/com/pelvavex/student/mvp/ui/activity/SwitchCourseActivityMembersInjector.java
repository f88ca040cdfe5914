/*
 * Injects a SwitchCourseActivity by handing its CoursePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The same provider, fixed at construction, is
 * reused on every call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchCourseActivityMembersInjector
    implements MembersInjector<SwitchCourseActivity> {
  private final Provider<CoursePresenter> presenterProvider;

  public SwitchCourseActivityMembersInjector(Provider<CoursePresenter> presenterProvider) {

    // Enforced only when assertions are enabled; otherwise a null provider passes unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SwitchCourseActivity> create(
      Provider<CoursePresenter> presenterProvider) {
    return new SwitchCourseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SwitchCourseActivity instance) {
    // Throws for a null target before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
