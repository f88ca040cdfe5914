/*
 * Adapts SplashModule.provideModel into a Factory for TopicContract.TopicModel: get takes a
 * FileModel from modelProvider, passes it through the module and rejects a null result. Nothing is
 * cached, so each get reaches modelProvider again.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.TopicContract;
import com.pelvavex.student.mvp.model.FileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds TopicContract.TopicModel to the FileModel that modelProvider yields, through SplashModule.provideModel.
 */
public final class ProvideSplashModelFactory implements Factory<TopicContract.TopicModel> {
  private final SplashModule module;

  private final Provider<FileModel> modelProvider;

  /**
   * The asserts run only with assertions enabled.
   */
  public ProvideSplashModelFactory(SplashModule module, Provider<FileModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public TopicContract.TopicModel get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on every call.
   */
  public static Factory<TopicContract.TopicModel> create(SplashModule module, Provider<FileModel> modelProvider) {
    return new ProvideSplashModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready FileModel and returns the module's result without a null check.
   */
  public static TopicContract.TopicModel proxyProvideModel(SplashModule module, FileModel model) {
    return module.provideModel(model);
  }
}
