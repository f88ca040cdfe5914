/*
 * Dagger MembersInjector for ExamRecordActivity holding three providers. A SimplePresenter
 * provider goes to the base activity's injector, and separate providers supply a BaseFragment
 * array and a FragmentPagerAdapter. injectMembers runs three steps in fixed order: presenter
 * delegation, then fragments, then pagerAdapter. injectFragments and injectPagerAdapter each
 * repeat one field step on its own.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.v4.app.FragmentPagerAdapter;

import com.pelvavex.student.mvp.presenter.SimplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamRecordActivityMembersInjector implements MembersInjector<ExamRecordActivity> {
  private final Provider<SimplePresenter> presenterProvider;

  private final Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider;

  private final Provider<FragmentPagerAdapter> pagerAdapterProvider;

  public ExamRecordActivityMembersInjector(Provider<SimplePresenter> presenterProvider, Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider, Provider<FragmentPagerAdapter> pagerAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentArrayProvider != null;
    this.fragmentArrayProvider = fragmentArrayProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  public static MembersInjector<ExamRecordActivity> create(Provider<SimplePresenter> presenterProvider, Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider, Provider<FragmentPagerAdapter> pagerAdapterProvider) {
      return new ExamRecordActivityMembersInjector(presenterProvider, fragmentArrayProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(ExamRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
      // The array is stored exactly as the provider returns it; this class neither copies it nor
      // checks its length or entries.
      instance.fragments = fragmentArrayProvider.get();
      // If pagerAdapterProvider.get() throws, fragments has already been assigned and stays set.
      instance.pagerAdapter = pagerAdapterProvider.get();
  }

  /**
   * Static helper with no null check on instance; a null activity fails with a plain
   * NullPointerException at the assignment.
   */
  public static void injectFragments(ExamRecordActivity instance, Provider<com.jess.arms.base.BaseFragment[]> fragmentArrayProvider) {
      instance.fragments = fragmentArrayProvider.get();
  }

  /**
   * Sets only pagerAdapter, leaving the presenter and fragments as they are, so it can refresh the
   * adapter without touching the other fields.
   */
  public static void injectPagerAdapter(ExamRecordActivity instance, Provider<FragmentPagerAdapter> pagerAdapterProvider) {
      instance.pagerAdapter = pagerAdapterProvider.get();
  }
}
