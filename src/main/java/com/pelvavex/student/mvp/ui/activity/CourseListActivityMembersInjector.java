/*
 * Dagger MembersInjector for CourseListActivity that keeps one VideoListPresenter provider. On
 * injectMembers it forwards the activity together with that provider to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListActivityMembersInjector implements MembersInjector<CourseListActivity> {
  private final Provider<VideoListPresenter> presenterProvider;

  public CourseListActivityMembersInjector(Provider<VideoListPresenter> presenterProvider) {
    // Asserts run only with assertions enabled, so in a normal run a null provider is accepted
    // here and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseListActivity> create(Provider<VideoListPresenter> presenterProvider) {
      return new CourseListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseListActivity instance) {
    if (instance == null) {
      // The null check runs before any provider is touched, so a null instance never reaches
      // com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The provider object itself is passed here rather than a presenter value.
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
