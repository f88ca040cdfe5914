/*
 * Dagger factory for the ClassHomeModel binding, where each get() pulls a HomeModel2 from
 * modelProvider, passes it through ChapterModule.providePresenter and rejects a null result,
 * caching nothing, so any activity scoping is applied outside this class.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassHomeContract;
import com.pelvavex.student.mvp.model.HomeModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChapterProvidePresenterFactory implements Factory<ClassHomeContract.ClassHomeModel> {
  private final ChapterModule module;

  private final Provider<HomeModel2> modelProvider;

  public ChapterProvidePresenterFactory(ChapterModule module, Provider<HomeModel2> modelProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // stored and fails later with a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClassHomeContract.ClassHomeModel get() {
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassHomeContract.ClassHomeModel> create(ChapterModule module, Provider<HomeModel2> modelProvider) {
    return new ChapterProvidePresenterFactory(module, modelProvider);
  }

  /** Proxies {@link ChapterModule#providePresenter(HomeModel2)}. */
  public static ClassHomeContract.ClassHomeModel proxyProvidePresenter(ChapterModule instance, HomeModel2 model) {
    return instance.providePresenter(model);
  }
}
