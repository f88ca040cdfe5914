/*
 * Adapts ClassListModule.provideView into a Factory; get returns the module's view and throws
 * NullPointerException if it is null, asking the module again on every call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ClassListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ClassListContract.ClassListView to the view given to ClassListModule.
 */
public final class ProvideScratchPagerActivityViewFactory implements Factory<ClassListContract.ClassListView> {
  private final ClassListModule module;

  public ProvideScratchPagerActivityViewFactory(ClassListModule module) {
    // This assert runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassListContract.ClassListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassListContract.ClassListView> create(ClassListModule module) {
    return new ProvideScratchPagerActivityViewFactory(module);
  }

  /**
   * No null check here, unlike get.
   */
  public static ClassListContract.ClassListView proxyProvideView(ClassListModule module) {
    return module.provideView();
  }
}
