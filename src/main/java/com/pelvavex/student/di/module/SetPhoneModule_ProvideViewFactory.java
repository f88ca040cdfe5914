/*
 * Supplies the ProfileContract2.ProfileView held by a SetPhoneModule: get() calls provideView each
 * time and throws NullPointerException on null; create wraps a module in a new factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ProfileContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ProfileContract2.ProfileView to the view given to SetPhoneModule.
 */
public final class SetPhoneModule_ProvideViewFactory implements Factory<ProfileContract2.ProfileView> {
  private final SetPhoneModule module;

  public SetPhoneModule_ProvideViewFactory(SetPhoneModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileContract2.ProfileView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract2.ProfileView> create(SetPhoneModule module) {
    return new SetPhoneModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly with no null check, so a null view comes back as is.
   */
  public static ProfileContract2.ProfileView proxyProvideView(SetPhoneModule module) {
    return module.provideView();
  }
}
