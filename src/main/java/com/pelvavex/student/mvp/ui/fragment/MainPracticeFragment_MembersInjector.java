/*
 * Dagger members injector for MainPracticeFragment with two providers: one for
 * AssessmentPresenter2 and one for the BaseFragment array. injectMembers requires a non-null
 * fragment and fills both the presenter and the array. The static injectFragments lets a caller
 * fill only the array field without touching the presenter.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MainPracticeFragment. BaseFragment_MembersInjector.injectMPresenter receives the presenter provider first, then the fragments
 * field is filled.
 */
public final class MainPracticeFragment_MembersInjector
    implements MembersInjector<MainPracticeFragment> {
  private final Provider<AssessmentPresenter2> presenterProvider;

  /**
   * This provider is queried once per injection, so whether each fragment gets a fresh array or a
   * shared one depends on the provider's scope.
   */
  private final Provider<BaseFragment[]> fragmentsProvider;

  public MainPracticeFragment_MembersInjector(
      Provider<AssessmentPresenter2> presenterProvider,
      Provider<BaseFragment[]> fragmentsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentsProvider != null;
    this.fragmentsProvider = fragmentsProvider;
  }

  public static MembersInjector<MainPracticeFragment> create(
      Provider<AssessmentPresenter2> presenterProvider,
      Provider<BaseFragment[]> fragmentsProvider) {
    return new MainPracticeFragment_MembersInjector(presenterProvider, fragmentsProvider);
  }

  @Override
  public void injectMembers(MainPracticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    // The array is assigned only after the presenter provider has been handed to the base
    // injector.
    instance.fragments = fragmentsProvider.get();
  }

  public static void injectFragments(
      MainPracticeFragment instance, Provider<BaseFragment[]> fragmentsProvider) {
    // Unlike injectMembers, this method does not check for null first, so a null instance makes
    // the field write itself throw NullPointerException.
    instance.fragments = fragmentsProvider.get();
  }
}
