/*
 * Supplies the video list model to the Dagger graph. Each get() takes a VideoModel from the
 * provider, routes it through RecordModule.provideRecordModel and returns it as
 * VideoListContract.VideoListModel, throwing a NullPointerException if the module returns null.
 * The static proxy runs that method on a caller-supplied model.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.VideoListContract;
import com.pelvavex.student.mvp.model.VideoModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordModelProvideFactory implements Factory<VideoListContract.VideoListModel> {
  private final RecordModule module;

  private final Provider<VideoModel> provider;

  public RecordModelProvideFactory(RecordModule module, Provider<VideoModel> provider) {
    // Both asserts run only with assertions enabled; a null module or provider otherwise fails on
    // the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VideoListContract.VideoListModel get() {
    return Preconditions.checkNotNull(
            module.provideRecordModel(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoListContract.VideoListModel> create(
      RecordModule module, Provider<VideoModel> provider) {
    return new RecordModelProvideFactory(module, provider);
  }

  /**
   * Proxies {@link RecordModule#provideRecordModel(VideoModel)}.
   */
  public static VideoListContract.VideoListModel proxyProvideRecordModel(
      RecordModule instance, VideoModel model) {
    return instance.provideRecordModel(model);
  }
}
