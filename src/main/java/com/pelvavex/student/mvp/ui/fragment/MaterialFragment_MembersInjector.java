package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.DefaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MaterialFragment by passing the presenter provider to BaseFragment_MembersInjector.injectMPresenter. No other field is set.
 */
public final class MaterialFragment_MembersInjector implements MembersInjector<MaterialFragment> {
  private final Provider<DefaultPresenter> presenterProvider;

  public MaterialFragment_MembersInjector(Provider<DefaultPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaterialFragment> create(
      Provider<DefaultPresenter> presenterProvider) {
    return new MaterialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MaterialFragment instance) {
    // A null fragment fails here with a descriptive NullPointerException rather than inside BaseFragment_MembersInjector.injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
