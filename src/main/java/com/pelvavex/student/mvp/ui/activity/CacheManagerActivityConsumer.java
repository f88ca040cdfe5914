package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer that shows CacheManagerActivity's refresh indicator for each value. It keeps a
 * strong reference to the activity while it lives.
 */
final class CacheManagerActivityConsumer implements Consumer {
  private final CacheManagerActivity activity;

  private CacheManagerActivityConsumer(CacheManagerActivity activity) {
    
    this.activity = activity;
  }

  public static Consumer create(CacheManagerActivity activity) {
    return new CacheManagerActivityConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // The value itself is not used.
    activity.mSwipeRefreshLayout.setRefreshing(true);
  }
}
