/*
 * Carries a VideoListPresenter and loadVideos' refresh flag into doOnSubscribe. accept forwards
 * them, with the subscription's Disposable, to showLoadingOnSubscribe, which shows the loading
 * view only on a refresh. The raw Consumer's Object argument is cast to Disposable, which matches
 * what doOnSubscribe passes.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class VideoShowLoadingConsumer implements Consumer {
    private final VideoListPresenter presenter;
    private final boolean showLoading;

    private VideoShowLoadingConsumer(VideoListPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    public static Consumer create(VideoListPresenter presenter, boolean showLoading) {
        return new VideoShowLoadingConsumer(presenter, showLoading);
    }

    @Override
    public void accept(Object o) throws Exception {
        VideoListPresenter.showLoadingOnSubscribe(presenter, showLoading, (Disposable) o);
    }
}
