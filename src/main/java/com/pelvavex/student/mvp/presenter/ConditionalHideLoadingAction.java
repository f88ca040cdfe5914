/*
 * An Rx Action run after the collection stream terminates. It carries a CollectionPresenter and
 * the caller's flag into CollectionPresenter.hideLoadingIfNeeded, which hides loading only when
 * the flag is true.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class ConditionalHideLoadingAction implements Action{

    private final CollectionPresenter presenter;
    private final boolean showLoading;

    private ConditionalHideLoadingAction(CollectionPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    public static Action create(CollectionPresenter presenter, boolean showLoading) {
        return new ConditionalHideLoadingAction(presenter,showLoading);
    }

    @Override
    public void run() throws Exception {
        CollectionPresenter.hideLoadingIfNeeded(presenter, showLoading);
    }
}
