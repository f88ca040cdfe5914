/*
 * Injects a CollectionActivity. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, and the fragments and pagerAdapter fields each
 * get the result of one get() on their provider. The static injectFragments and injectPagerAdapter
 * each set just one of those fields, so a caller can refill a single field without rerunning the
 * presenter step.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.v4.app.FragmentPagerAdapter;

import com.pelvavex.student.mvp.presenter.ListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CollectionActivity from three providers: the ListPresenter, an array of
 * com.jess.arms.base.BaseFragment, and a FragmentPagerAdapter.
 */
public final class CollectionActivityMembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<ListPresenter> presenterProvider;

  private final Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider;

  private final Provider<FragmentPagerAdapter> pagerAdapterProvider;

  public CollectionActivityMembersInjector(
      Provider<ListPresenter> presenterProvider,
      Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider,
      Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    // Each assert guards the assignment after it, but only with assertions enabled; when they are
    // disabled, null providers are stored and nothing here rejects them.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentArrayProvider != null;
    this.fragmentArrayProvider = fragmentArrayProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<ListPresenter> presenterProvider,
      Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider,
      Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    return new CollectionActivityMembersInjector(
        presenterProvider, fragmentArrayProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A null instance fails here, before any of the three providers is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is fixed: BaseActivity_MembersInjector.injectMPresenter first, then fragments, then pagerAdapter. If a later get() throws, the
    // earlier steps have already run.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    instance.fragments = fragmentArrayProvider.get();
    instance.pagerAdapter = pagerAdapterProvider.get();
  }

  public static void injectFragments(
      CollectionActivity instance, Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider) {
    // There is no null check on instance; get() runs first, and only then does a null instance
    // throw NullPointerException.
    instance.fragments = fragmentArrayProvider.get();
  }

  public static void injectPagerAdapter(
      CollectionActivity instance, Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    // Assigns only pagerAdapter; fragments and the presenter keep whatever they held.
    instance.pagerAdapter = pagerAdapterProvider.get();
  }
}
