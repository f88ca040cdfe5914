/*
 * Supplies the record screen's model to the Dagger graph. Each get() takes a SimpleModel from the
 * provider, passes it through RecordFragmentModule.provideModel and returns it as
 * EmptyContract.EmptyModel, throwing a NullPointerException on null. The static proxy calls the
 * module method with a model the caller passes in.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.EmptyContract;
import com.pelvavex.student.mvp.model.SimpleModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordFragmentModelProvideFactory implements Factory<EmptyContract.EmptyModel> {
  private final RecordFragmentModule module;

  private final Provider<SimpleModel> provider;

  public RecordFragmentModelProvideFactory(RecordFragmentModule module, Provider<SimpleModel> provider) {
    // These checks apply only when assertions are enabled; a null module or provider otherwise
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public EmptyContract.EmptyModel get() {
    return Preconditions.checkNotNull(
            module.provideModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyContract.EmptyModel> create(
      RecordFragmentModule module, Provider<SimpleModel> provider) {
    return new RecordFragmentModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link RecordFragmentModule#provideModel(SimpleModel)}.
   */
  public static EmptyContract.EmptyModel proxyProvideModel(RecordFragmentModule instance, SimpleModel model) {
    return instance.provideModel(model);
  }
}
