/*
 * Dagger factory for the ClassRoomContract2 model binding, whose get() takes a ClassRoomModel2
 * from modelProvider, returns it via PaperModule.providePresenter and throws if it is null, with
 * static methods exposing the constructor and the module call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import com.pelvavex.student.mvp.model.ClassRoomModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaperProvidePresenterFactory implements Factory<ClassRoomContract2.ClassRoomModel> {
  private final PaperModule module;

  private final Provider<ClassRoomModel2> modelProvider;

  public PaperProvidePresenterFactory(PaperModule module, Provider<ClassRoomModel2> modelProvider) {
    // These asserts are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassRoomContract2.ClassRoomModel get() {
    // The module returns its argument, so only a null from modelProvider trips this check.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassRoomContract2.ClassRoomModel> create(PaperModule module, Provider<ClassRoomModel2> modelProvider) {
    return new PaperProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PaperModule#providePresenter(ClassRoomModel2)}. */
  public static ClassRoomContract2.ClassRoomModel proxyProvidePresenter(PaperModule instance, ClassRoomModel2 model) {
    return instance.providePresenter(model);
  }
}
