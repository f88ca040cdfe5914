/*
 * Adapts AvatarPickerModule.provideBinding to a Factory for PermissionContract.PermissionModel.
 * Each get asks the held Provider for a ResourceModel, hands it to provideBinding, and returns the
 * result after checking it is not null.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.PermissionContract;
import com.pelvavex.student.mvp.model.ResourceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewModule_ProvideModelFactory implements Factory<PermissionContract.PermissionModel> {
  private final AvatarPickerModule module;

  private final Provider<ResourceModel> provider;

  /**
   * The asserts act only when assertions are enabled. Otherwise a null module or provider fails
   * with NullPointerException the first time get runs.
   */
  public ReviewModule_ProvideModelFactory(
      AvatarPickerModule module, Provider<ResourceModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PermissionContract.PermissionModel get() {
    // Throws NullPointerException with the given message if provideBinding returns null. The
    // ResourceModel is fetched anew on each call.
    return
        Preconditions.checkNotNull(
            module.provideBinding(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionContract.PermissionModel> create(
      AvatarPickerModule module, Provider<ResourceModel> provider) {
    return new ReviewModule_ProvideModelFactory(module, provider);
  }

  /**
   * Calls provideBinding with a model the caller already has, bypassing the Provider and the null
   * check.
   */
  public static PermissionContract.PermissionModel proxyProvideModel(AvatarPickerModule instance, ResourceModel model) {
    return instance.provideBinding(model);
  }
}
