/*
 * Dagger members injector for SingleChoiceFragment. One ChoicePresenter provider is fixed at
 * construction, and injectMembers applies it to each non-null fragment through the base fragment
 * injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.ChoicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SingleChoiceFragment. Handing the ChoicePresenter provider to BaseFragment_MembersInjector.injectMPresenter is the whole
 * injection.
 */
public final class SingleChoiceFragment_MembersInjector
    implements MembersInjector<SingleChoiceFragment> {
  private final Provider<ChoicePresenter> presenterProvider;

  public SingleChoiceFragment_MembersInjector(Provider<ChoicePresenter> presenterProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleChoiceFragment> create(
      Provider<ChoicePresenter> presenterProvider) {
    return new SingleChoiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleChoiceFragment instance) {
    // A null fragment is rejected here with a fixed message before the base injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
