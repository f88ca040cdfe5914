/*
 * Dagger factory for the ConsolidationModel contract, whose get() asks modelProvider for a
 * ConsolidationModel, passes it through NoteModule.providePresenter and rejects null, caching no
 * instance, so any scoping is applied outside this class.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ConsolidationContract;
import com.pelvavex.student.mvp.model.ConsolidationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoteProvidePresenterFactory implements Factory<ConsolidationContract.ConsolidationModel> {
  private final NoteModule module;

  private final Provider<ConsolidationModel> modelProvider;

  public NoteProvidePresenterFactory(NoteModule module, Provider<ConsolidationModel> modelProvider) {
    // With assertions disabled these checks do nothing, and a null argument only fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConsolidationContract.ConsolidationModel get() {
    // modelProvider.get() is called once per call to get().
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsolidationContract.ConsolidationModel> create(NoteModule module, Provider<ConsolidationModel> modelProvider) {
    return new NoteProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link NoteModule#providePresenter(ConsolidationModel)}. */
  public static ConsolidationContract.ConsolidationModel proxyProvidePresenter(NoteModule instance, ConsolidationModel model) {
    return instance.providePresenter(model);
  }
}
