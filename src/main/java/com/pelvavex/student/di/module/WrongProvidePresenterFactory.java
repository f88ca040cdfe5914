/*
 * Dagger factory for the CollectionDetailContract model, whose get() fetches a CollectionModel
 * from modelProvider, passes it through WrongModule.providePresenter and rejects null, caching
 * nothing, so any scoping is applied outside this class.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import com.pelvavex.student.mvp.model.CollectionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WrongProvidePresenterFactory implements Factory<CollectionDetailContract.CollectionDetailModel> {
  private final WrongModule module;

  private final Provider<CollectionModel> modelProvider;

  public WrongProvidePresenterFactory(WrongModule module, Provider<CollectionModel> modelProvider) {
    // With assertions disabled these checks do nothing, and a null argument only fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectionDetailContract.CollectionDetailModel get() {
    // modelProvider.get() is called once per call, and since the module returns its argument, only
    // a null from the provider trips this check.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionDetailContract.CollectionDetailModel> create(WrongModule module, Provider<CollectionModel> modelProvider) {
    return new WrongProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link WrongModule#providePresenter(CollectionModel)}. */
  public static CollectionDetailContract.CollectionDetailModel proxyProvidePresenter(WrongModule instance, CollectionModel model) {
    return instance.providePresenter(model);
  }
}
