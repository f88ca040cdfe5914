/*
 * Carries a VideoListPresenter and loadVideos' refresh flag into doAfterTerminate. There, run
 * forwards both to hideLoadingOnTerminate: true hides the loading view, and false calls the view's
 * refreshVideos instead.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class VideoHideLoadingAction implements Action {
    private final VideoListPresenter presenter;
    private final boolean showLoading;

    private VideoHideLoadingAction(VideoListPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    public static Action create(VideoListPresenter presenter, boolean showLoading) {
        return new VideoHideLoadingAction(presenter, showLoading);
    }

    @Override
    public void run() throws Exception {
        VideoListPresenter.hideLoadingOnTerminate(presenter, showLoading);
    }
}
