/*
 * Adapts SplashModule.provideView into a Factory for TopicContract.TopicView; each get calls the
 * module and throws NullPointerException if it returns null.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.TopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds TopicContract.TopicView to the view given to SplashModule.
 */
public final class ProvideSplashViewFactory implements Factory<TopicContract.TopicView> {
  private final SplashModule module;

  public ProvideSplashViewFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopicContract.TopicView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call gives a separate factory over the same module.
   */
  public static Factory<TopicContract.TopicView> create(SplashModule module) {
    return new ProvideSplashViewFactory(module);
  }

  /**
   * Unlike get, this does no null check.
   */
  public static TopicContract.TopicView proxyProvideView(SplashModule module) {
    return module.provideView();
  }
}
