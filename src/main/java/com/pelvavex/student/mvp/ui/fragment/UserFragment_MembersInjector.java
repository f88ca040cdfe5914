/*
 * Dagger members injector for UserFragment. The constructor or create fixes a CatalogPresenter
 * provider, and injectMembers reuses it for each non-null fragment by delegating to the base
 * fragment injector.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.CatalogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects UserFragment. BaseFragment_MembersInjector.injectMPresenter gets the CatalogPresenter provider, and no other member is set.
 */
public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<CatalogPresenter> presenterProvider;

  public UserFragment_MembersInjector(Provider<CatalogPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<CatalogPresenter> presenterProvider) {
    return new UserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Failing fast on null keeps the error message in this class rather than in the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
