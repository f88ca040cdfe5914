package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.OverYearListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects OverYearAnalogueFragment through BaseFragment_MembersInjector.injectMPresenter with the OverYearListPresenter provider. No field
 * of its own is set.
 */
public final class OverYearAnalogueFragment_MembersInjector
    implements MembersInjector<OverYearAnalogueFragment> {
  private final Provider<OverYearListPresenter> presenterProvider;

  public OverYearAnalogueFragment_MembersInjector(
      Provider<OverYearListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverYearAnalogueFragment> create(
      Provider<OverYearListPresenter> presenterProvider) {
    return new OverYearAnalogueFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverYearAnalogueFragment instance) {
    // Null is refused with a fixed message before BaseFragment_MembersInjector.injectMPresenter is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
