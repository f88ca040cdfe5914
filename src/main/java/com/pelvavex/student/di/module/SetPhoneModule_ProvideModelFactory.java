/*
 * Supplies ProfileContract2.ProfileModel by pulling a ThirdPartyModel from modelProvider and
 * passing it through SetPhoneModule.provideModel; each get() asks the provider again, so sharing
 * of the instance is up to that provider.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ProfileContract2;
import com.pelvavex.student.mvp.model.ThirdPartyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ProfileContract2.ProfileModel to the ThirdPartyModel that modelProvider yields, through SetPhoneModule.provideModel.
 */
public final class SetPhoneModule_ProvideModelFactory implements Factory<ProfileContract2.ProfileModel> {
  private final SetPhoneModule module;

  private final Provider<ThirdPartyModel> modelProvider;

  public SetPhoneModule_ProvideModelFactory(SetPhoneModule module, Provider<ThirdPartyModel> modelProvider) {
    // These asserts act only with assertions enabled; without them a null module or provider fails
    // at the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileContract2.ProfileModel get() {
    // Since provideModel hands back its argument, a null from the provider is what trips this
    // check.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract2.ProfileModel> create(SetPhoneModule module, Provider<ThirdPartyModel> modelProvider) {
    return new SetPhoneModule_ProvideModelFactory(module, modelProvider);
  }

  public static ProfileContract2.ProfileModel proxyProvideModel(SetPhoneModule module, ThirdPartyModel model) {
    return module.provideModel(model);
  }
}
