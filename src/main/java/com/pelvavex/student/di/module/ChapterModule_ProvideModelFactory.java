/*
 * Adapts ChapterModule2.provideModel to a Factory. Each get asks the held Provider for a
 * ClassRoomModel, passes it through the module and returns it as ClassRoomContract.ClassRoomModel,
 * rejecting a null result.
 */
package com.pelvavex.student.di.module;

import javax.inject.Provider;

import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.model.ClassRoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterModule_ProvideModelFactory implements Factory<ClassRoomContract.ClassRoomModel> {
  private final ChapterModule2 module;

  private final Provider<ClassRoomModel> provider;

  /**
   * These asserts act only when the JVM runs with assertions enabled. Otherwise a null module or
   * provider shows up as a NullPointerException on the first get.
   */
  public ChapterModule_ProvideModelFactory(ChapterModule2 module, Provider<ClassRoomModel> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ClassRoomContract.ClassRoomModel get() {
    // provider.get() runs on every call, so whether get hands back one instance or many depends on
    // that provider. Preconditions.checkNotNull throws NullPointerException with the given message
    // if the module returns null.
    return
        Preconditions.checkNotNull(
            module.provideModel(provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassRoomContract.ClassRoomModel> create(
      ChapterModule2 module, Provider<ClassRoomModel> provider) {
    return new ChapterModule_ProvideModelFactory(module, provider);
  }

  /**
   * Calls the module directly with a model the caller already holds, bypassing both the Provider
   * and the null check.
   */
  public static ClassRoomContract.ClassRoomModel proxyProvideModel(ChapterModule2 instance, ClassRoomModel model) {
    return instance.provideModel(model);
  }
}
