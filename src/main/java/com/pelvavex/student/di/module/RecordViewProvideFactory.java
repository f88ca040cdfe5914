/*
 * Exposes the video list view to the Dagger graph. get() calls RecordModule.provideVideoListView,
 * not provideView, so it works only for a module built with the VideoListView constructor;
 * otherwise the field is null and the @Provides check throws a NullPointerException.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.VideoListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordViewProvideFactory implements Factory<VideoListContract.VideoListView> {
  private final RecordModule module;

  public RecordViewProvideFactory(RecordModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoListContract.VideoListView get() {
    return Preconditions.checkNotNull(
            module.provideVideoListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoListContract.VideoListView> create(RecordModule module) {
    return new RecordViewProvideFactory(module);
  }

  /**
   * Proxies {@link RecordModule#provideVideoListView()}.
   */
  public static VideoListContract.VideoListView proxyProvideView(RecordModule instance) {
    return instance.provideVideoListView();
  }
}
