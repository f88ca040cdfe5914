/*
 * Dagger factory for the CollectionContract model, whose get() fetches a CollectionModel2 from
 * modelProvider, passes it through RankModule.providePresenter and rejects null, caching nothing,
 * so any scoping is applied outside this class.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CollectionContract;
import com.pelvavex.student.mvp.model.CollectionModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankProvidePresenterFactory implements Factory<CollectionContract.CollectionModel> {
  private final RankModule module;

  private final Provider<CollectionModel2> modelProvider;

  public RankProvidePresenterFactory(RankModule module, Provider<CollectionModel2> modelProvider) {
    // Asserts run only when enabled; otherwise a null argument is stored and the failure comes in
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectionContract.CollectionModel get() {
    // modelProvider is consulted anew on every call; whether that yields a new instance depends on
    // its own binding.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionContract.CollectionModel> create(RankModule module, Provider<CollectionModel2> modelProvider) {
    return new RankProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link RankModule#providePresenter(CollectionModel2)}. */
  public static CollectionContract.CollectionModel proxyProvidePresenter(RankModule instance, CollectionModel2 model) {
    return instance.providePresenter(model);
  }
}
