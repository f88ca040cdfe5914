/*
 * Supplies the WebContract model to the Dagger graph. Each get() takes a CommonModel from the
 * provider, passes it through ScoreModule2.provideScoreModel and returns it as
 * WebContract.WebModel, throwing a NullPointerException on null. The static proxy calls the same
 * method with a model the caller supplies.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.WebContract;
import com.pelvavex.student.mvp.model.CommonModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreModelProvideFactory implements Factory<WebContract.WebModel> {
  private final ScoreModule2 module;

  private final Provider<CommonModel> provider;

  public ScoreModelProvideFactory(ScoreModule2 module, Provider<CommonModel> provider) {
    // These checks apply only with assertions enabled; a null module or provider otherwise fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WebContract.WebModel get() {
    return Preconditions.checkNotNull(
            module.provideScoreModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebContract.WebModel> create(
      ScoreModule2 module, Provider<CommonModel> provider) {
    return new ScoreModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link ScoreModule2#provideScoreModel(CommonModel)}.
   */
  public static WebContract.WebModel proxyProvideScoreModel(
      ScoreModule2 instance, CommonModel model) {
    return instance.provideScoreModel(model);
  }
}
