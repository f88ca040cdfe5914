/*
 * Loads a paged list of simulations into one SimulationAdapter. loadSimulations(true, …) restarts
 * at page 0 and replaces the list, while loadSimulations(false, …) asks for the next page and
 * appends it. pageIndex and lastItemCount advance only after a successful page, so a failed page
 * is requested again at the same index. The view gets the empty (-2) and failed (-1) states only
 * when nothing is listed, and is told data has ended when a page brings fewer than pageSize items.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.SimulationContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.SimulationEntity;
import com.pelvavex.student.mvp.ui.adapter.SimulationAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @描述: 模拟列表 Presenter, 分页加载
 */
@com.jess.arms.di.scope.ActivityScope
public class SimulationPresenter extends
        com.jess.arms.mvp.BasePresenter<SimulationContract.SimulationModel, SimulationContract.SimulationView> {
    private SimulationAdapter adapter;
    /**
     * Size of simulationList after the last applied page. It is the start index given to
     * notifyItemRangeInserted for the next appended page.
     */
    private int lastItemCount;
    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * Zero-based index of the next page to request; a first load resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Sent with every request and also used as the end-of-data threshold.
     */
    private int pageSize = 10;
    private List<SimulationEntity.ListBean> simulationList
            = new ArrayList<>();

    @Inject
    public SimulationPresenter(SimulationContract.SimulationModel model, SimulationContract.SimulationView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadSimulations(boolean isFirst, int questionSize) {
        if (adapter == null) {
            // Only the first call's questionSize reaches the adapter, since the adapter is built
            // once.
            adapter = new SimulationAdapter(simulationList, questionSize);
            mRootView.setSimulationAdapter(adapter);
        }
        // A first load reopens paging: the next request is page 0 and the no-more-data flag is
        // cleared.
        if (isFirst) {
            pageIndex = 0;
            mRootView.setNoMoreData(false);
        }
        // The request also carries mRootView.getSimulationCount(). The subscribe-time Consumer
        // does nothing, so no indicator is shown when the request starts. Retries, up to two, one
        // second apart, resubscribe only above doOnSubscribe.
        mModel.loadSimulation(mRootView.getSimulationCount(), pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(SimulationShowLoadingConsumer.create())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(SimulationHideLoadingAction.create(this, isFirst))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseJson<SimulationEntity>) o);
                    }

                    public void handleResponse(BaseJson<SimulationEntity> response) {
                        if (response.isSuccess()) {
                            // Both the value and its list must be present; otherwise the else
                            // branch treats the response as end of data.
                            if (response.getValue() != null && response.getValue().getList() != null) {
                                if (isFirst) {
                                    simulationList.clear();
                                    simulationList.addAll(response.getValue().getList());
                                    adapter.notifyDataSetChanged();
                                    if (simulationList.size() <= 0) {
                                        mRootView.setSimulationPage(-2);
                                    } else {
                                        mRootView.setSimulationPage(1);
                                    }
                                    // Example: a first page of 10 items sets lastItemCount to 10
                                    // and pageIndex to 1.
                                    lastItemCount = simulationList.size();
                                    pageIndex++;
                                } else {
                                    simulationList.addAll(response.getValue().getList());
                                    // Continuing the example, a next page of 7 items makes the
                                    // list 17 long. It notifies 7 inserted rows starting at index
                                    // 10, and moves lastItemCount to 17 and pageIndex to 2.
                                    adapter.notifyItemRangeInserted(lastItemCount, simulationList.size() - lastItemCount);
                                    lastItemCount = simulationList.size();
                                    pageIndex++;
                                }
                                // The 7-item page is shorter than pageSize 10, so paging ends. A
                                // full page of 10 leaves paging open. If the next request then
                                // returns an empty list, that also ends paging here, since 0 < 10.
                                if (response.getValue().getList().size() < pageSize) {
                                    mRootView.setNoMoreData(true);
                                }
                            } else {
                                // A missing value or list also ends paging, and shows the empty
                                // state only if the adapter has no items.
                                mRootView.setNoMoreData(true);
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.setSimulationPage(-2);
                                }
                            }
                        } else {
                            // An unsuccessful response keeps items already loaded on screen and
                            // reports -1 only when the list is empty; the paging counters do not
                            // advance.
                            if (simulationList.size() <= 0) {
                                mRootView.setSimulationPage(-1);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // Same rule as an unsuccessful response: -1 is reported only when no items
                        // are listed.
                        if (simulationList.size() <= 0) {
                            mRootView.setSimulationPage(-1);
                        }
                    }
                });
    }

    /**
     * refresh is the isFirst flag of the finished request. A first load calls hideLoading(), and
     * later pages call finishLoadMore().
     */
    static void hideSimulationLoading(SimulationPresenter presenter, boolean refresh) throws Exception {
        if (refresh) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.finishLoadMore();
        }
    }

    /**
     * Requires an earlier loadSimulations(), which creates the adapter. The listener is passed
     * straight to adapter.clearUncompleted().
     */
    public void addSelectionListener(ExerciseActionLabels selectionListener) {
        adapter.clearUncompleted(selectionListener);
    }

    /**
     * Passes the listener to adapter.restoreUncompleted(), with the same requirement that the
     * adapter already exists.
     */
    public void removeSelectionListener(ExerciseActionLabels selectionListener) {
        adapter.restoreUncompleted(selectionListener);
    }

    /**
     * The injected references are cleared after the base teardown; simulationList, adapter and the
     * paging counters are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
