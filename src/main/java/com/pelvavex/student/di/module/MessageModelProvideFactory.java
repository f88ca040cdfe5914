/*
 * Supplies the ExclusiveTitle model to the Dagger graph. Each get() takes an ExclusiveTitleModel
 * from the provider, routes it through MessageModule.provideMessageModel and returns it as the
 * contract model, throwing a NullPointerException on null. The static proxy calls that module
 * method directly with a caller-supplied model.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;
import com.pelvavex.student.mvp.model.ExclusiveTitleModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModelProvideFactory implements Factory<ExclusiveTitleContract.ExclusiveTitleModel> {
  private final MessageModule module;

  private final Provider<ExclusiveTitleModel> provider;

  public MessageModelProvideFactory(MessageModule module, Provider<ExclusiveTitleModel> provider) {
    // Both asserts run only when assertions are enabled; a null module or provider otherwise
    // surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ExclusiveTitleContract.ExclusiveTitleModel get() {
    return Preconditions.checkNotNull(
            module.provideMessageModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExclusiveTitleContract.ExclusiveTitleModel> create(
      MessageModule module, Provider<ExclusiveTitleModel> provider) {
    return new MessageModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link MessageModule#provideMessageModel(ExclusiveTitleModel)}.
   */
  public static ExclusiveTitleContract.ExclusiveTitleModel proxyProvideMessageModel(
      MessageModule instance, ExclusiveTitleModel model) {
    return instance.provideMessageModel(model);
  }
}
