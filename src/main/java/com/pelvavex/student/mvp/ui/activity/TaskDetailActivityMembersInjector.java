/*
 * Injects a TaskDetailActivity by forwarding the stored TaskDetailPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. This class sets no other field and never calls
 * get() itself.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.TaskDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivityMembersInjector
    implements MembersInjector<TaskDetailActivity> {
  private final Provider<TaskDetailPresenter> presenterProvider;

  public TaskDetailActivityMembersInjector(Provider<TaskDetailPresenter> presenterProvider) {

    // This is active only with assertions on; a null provider otherwise stays stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDetailActivity> create(
      Provider<TaskDetailPresenter> presenterProvider) {
    return new TaskDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    // A null instance is refused before the delegation below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
