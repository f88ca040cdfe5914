/*
 * Exposes the assessment list view to the Dagger graph. Each get() calls DetailModule.provideView
 * and rejects a null result with a NullPointerException carrying the @Provides message, so a
 * module created without a view fails as soon as injection asks for it.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AssessmentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailViewProvideFactory implements Factory<AssessmentListContract.AssessmentListView> {
  private final DetailModule module;

  public DetailViewProvideFactory(DetailModule module) {
    // Checked only when assertions are enabled; otherwise a null module is stored and fails in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AssessmentListContract.AssessmentListView get() {
    return Preconditions.checkNotNull(
            module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssessmentListContract.AssessmentListView> create(DetailModule module) {
    return new DetailViewProvideFactory(module);
  }

  /**
   * Proxies {@link DetailModule#provideView()}.
   */
  public static AssessmentListContract.AssessmentListView proxyProvideView(DetailModule instance) {
    return instance.provideView();
  }
}
