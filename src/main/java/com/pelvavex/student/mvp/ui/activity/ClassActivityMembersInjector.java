/*
 * Injects a ClassActivity by giving its TrainingPresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider object is forwarded as is rather
 * than resolved here.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.TrainingPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassActivityMembersInjector implements MembersInjector<ClassActivity> {
  private final Provider<TrainingPresenter2> presenterProvider;

  public ClassActivityMembersInjector(Provider<TrainingPresenter2> presenterProvider) {

    // Enforced only under enabled assertions; a null provider is otherwise stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassActivity> create(
      Provider<TrainingPresenter2> presenterProvider) {
    return new ClassActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassActivity instance) {
    // A null instance ends the call before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
