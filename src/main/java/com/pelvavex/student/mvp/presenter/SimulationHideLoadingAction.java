/*
 * RxJava Action that records, when the request is built, whether it was a first load. run() passes
 * that flag to SimulationPresenter.hideSimulationLoading, which picks hideLoading() or
 * finishLoadMore() on the view.
 */
package com.pelvavex.student.mvp.presenter;

import io.reactivex.functions.Action;

final class SimulationHideLoadingAction implements Action {
    private final SimulationPresenter presenter;
    private final boolean refresh;
    private SimulationHideLoadingAction(SimulationPresenter presenter
            , boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action create(SimulationPresenter presenter
            , boolean refresh) {
        return new SimulationHideLoadingAction(presenter, refresh);
    }

    @Override
    public void run() throws Exception {
        SimulationPresenter.hideSimulationLoading(presenter, refresh);
    }
}
