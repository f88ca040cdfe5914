/*
 * Supplies CourseItemActivity from two Dagger providers. The EmptyPresenter provider is passed on
 * to the base activity's injector. The DividerItemDecoration provider's value is written straight
 * into itemDecoration. create and the constructor only store the providers; values are requested
 * only when injectMembers or injectView runs.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.EmptyPresenter;
import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects CourseItemActivity in two steps: first the presenter through com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter,
 * then itemDecoration from its own provider.
 */
public final class CourseItemActivityMembersInjector implements MembersInjector<CourseItemActivity> {
  private final Provider<EmptyPresenter> presenterProvider;

  private final Provider<DividerItemDecoration> viewProvider;

  public CourseItemActivityMembersInjector(Provider<EmptyPresenter> presenterProvider, Provider<DividerItemDecoration> viewProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<CourseItemActivity> create(Provider<EmptyPresenter> presenterProvider, Provider<DividerItemDecoration> viewProvider) {
      return new CourseItemActivityMembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(CourseItemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
      // get() is called on every injection, so the activity receives whatever instance the
      // provider returns at that moment.
      instance.itemDecoration = viewProvider.get();
  }

  /**
   * Sets only itemDecoration and skips the presenter. A null instance fails with a plain
   * NullPointerException at the field write, not the explicit message of injectMembers.
   */
  public static void injectView(CourseItemActivity instance, Provider<DividerItemDecoration> viewProvider) {
      instance.itemDecoration = viewProvider.get();
  }
}
