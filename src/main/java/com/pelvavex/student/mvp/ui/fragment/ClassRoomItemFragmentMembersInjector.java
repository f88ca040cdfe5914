/*
 * Dagger MembersInjector for ClassRoomItemFragment: the constructor or create stores one
 * ClassRoomPresenter provider, and every injectMembers call passes that same provider on without
 * calling it, so any presenter creation happens inside the delegate.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.pelvavex.student.mvp.presenter.ClassRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands each ClassRoomItemFragment, together with its ClassRoomPresenter provider, to
 * com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
 */
public final class ClassRoomItemFragmentMembersInjector implements MembersInjector<ClassRoomItemFragment> {
  private final Provider<ClassRoomPresenter> provider;

  public ClassRoomItemFragmentMembersInjector(Provider<ClassRoomPresenter> provider) {  
    // Checked only when assertions are enabled; otherwise a null provider is accepted and stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ClassRoomItemFragment> create(Provider<ClassRoomPresenter> provider) {  
      return new ClassRoomItemFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ClassRoomItemFragment instance) {
    // A null fragment fails here with NullPointerException before the delegate is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, provider);
  }

  
}
