/*
 * Dagger members injector for MainUIFragment with three providers: a SimplePresenter3, a
 * BaseFragment array and a FragmentPagerAdapter. injectMembers checks the fragment for null and
 * hands the presenter provider to the base injector. It then writes fragments and pagerAdapter
 * from one get call each. The two static helpers each set one field alone, so callers that use
 * them choose the order themselves.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.SimplePresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MainUIFragment. BaseFragment_MembersInjector.injectMPresenter receives the presenter provider, then the fragments and pagerAdapter
 * fields are set, in that order.
 */
public final class MainUIFragment_MembersInjector implements MembersInjector<MainUIFragment> {
  private final Provider<SimplePresenter3> presenterProvider;

  private final Provider<BaseFragment[]> fragmentsProvider;

  private final Provider<FragmentPagerAdapter> pagerAdapterProvider;

  public MainUIFragment_MembersInjector(
      Provider<SimplePresenter3> presenterProvider,
      Provider<BaseFragment[]> fragmentsProvider,
      Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    // Each assert guards one provider, but only when assertions are enabled; otherwise a null
    // provider is stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentsProvider != null;
    this.fragmentsProvider = fragmentsProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<MainUIFragment> create(
      Provider<SimplePresenter3> presenterProvider,
      Provider<BaseFragment[]> fragmentsProvider,
      Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    return new MainUIFragment_MembersInjector(
        presenterProvider, fragmentsProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(MainUIFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    instance.fragments = fragmentsProvider.get();
    instance.pagerAdapter = pagerAdapterProvider.get();
  }

  /**
   * Static so that a caller can refill just the array, leaving the presenter and adapter as they
   * are.
   */
  public static void injectFragments(
      MainUIFragment instance, Provider<BaseFragment[]> fragmentsProvider) {
    instance.fragments = fragmentsProvider.get();
  }

  /**
   * This calls get on every use, so calling it twice can replace the adapter with a different
   * instance if the provider is unscoped.
   */
  public static void injectPagerAdapter(
      MainUIFragment instance, Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    instance.pagerAdapter = pagerAdapterProvider.get();
  }
}
