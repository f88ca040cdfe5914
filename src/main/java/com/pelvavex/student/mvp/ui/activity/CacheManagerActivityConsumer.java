package com.pelvavex.student.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer that forwards each value to CacheManagerActivity.access$2800. It keeps a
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
    // The value must be an Integer or null. Other types throw ClassCastException.
    CacheManagerActivity.access$2800(activity, (Integer) arg);
  }
}
