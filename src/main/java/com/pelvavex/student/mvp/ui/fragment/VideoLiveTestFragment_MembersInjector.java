/*
 * Dagger members injector for VideoLiveTestFragment. A TrainingPresenter provider is stored once
 * and passed to the base fragment injector on each injectMembers call with a non-null fragment.
 */
package com.pelvavex.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelvavex.student.mvp.presenter.TrainingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects VideoLiveTestFragment by passing the TrainingPresenter provider to BaseFragment_MembersInjector.injectMPresenter, and nothing
 * else.
 */
public final class VideoLiveTestFragment_MembersInjector
    implements MembersInjector<VideoLiveTestFragment> {
  private final Provider<TrainingPresenter> presenterProvider;

  public VideoLiveTestFragment_MembersInjector(Provider<TrainingPresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoLiveTestFragment> create(
      Provider<TrainingPresenter> presenterProvider) {
    return new VideoLiveTestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoLiveTestFragment instance) {
    // Null is refused here with a fixed message before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
