/*
 * Injects a CacheManagerActivity by passing its PdfCachePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. One provider instance, set in the constructor,
 * serves every injectMembers call.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.PdfCachePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheManagerActivityMembersInjector
    implements MembersInjector<CacheManagerActivity> {
  private final Provider<PdfCachePresenter> presenterProvider;

  public CacheManagerActivityMembersInjector(Provider<PdfCachePresenter> presenterProvider) {

    // The check runs only with assertions enabled; without them, null is stored and nothing here
    // rejects it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CacheManagerActivity> create(
      Provider<PdfCachePresenter> presenterProvider) {
    return new CacheManagerActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CacheManagerActivity instance) {
    // Throws on a null target before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
