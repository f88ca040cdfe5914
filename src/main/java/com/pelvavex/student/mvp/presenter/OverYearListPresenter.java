/*
 * Loads a paged list for a given ep_id through the model and keeps the rows in one list shared
 * with an OverYearListAdapter. loadList either restarts from page 0 or asks for the next page. It
 * replaces or appends rows, advances pageIndex, and reports the end of paging or an empty list
 * through setNoMoreData and showCount. RefreshCompleteAction then stops the indicator that matches
 * the kind of load.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.OverYearContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.OverYearEntity;
import com.pelvavex.student.mvp.ui.adapter.OverYearListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class OverYearListPresenter extends BasePresenter<OverYearContract.OverYearModel, OverYearContract.OverYearView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    /**
     * The same list object is handed to the adapter, so rows are changed here in place and the
     * adapter is only notified, never given a new list.
     */
    private List<OverYearEntity.ListBean> list;
    private OverYearListAdapter adapter;
    /**
     * Index of the next page to request; it starts at 0, is reset by a refresh, and advances only
     * after a page with rows has been applied.
     */
    private int pageIndex;
    private int pageSize;

    /**
     * List size after the last applied page; it is the start position for the range-insert
     * notification when more rows arrive.
     */
    private int previousCount;

    @Inject
    public OverYearListPresenter(OverYearContract.OverYearModel model, OverYearContract.OverYearView view, RxErrorHandler handler, Application app, ImageLoader loader, AppManager manager) {
        super(model, view);
        list = new ArrayList<>();
        pageIndex = 0;
        pageSize = 10;
        this.errorHandler = handler;
        this.application = app;
        this.imageLoader = loader;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadList(final boolean refresh, int ep_id) {
        if (adapter == null) {
            adapter = new OverYearListAdapter(list);
            mRootView.setAdapter(adapter);
        }
        if (refresh) {//是下拉刷新
            pageIndex = 0;
            mRootView.setNoMoreData(false);
        }
        // RetryWithDelay(3, 2) retries up to three times, two seconds apart. The terminate action
        // captures this call's refresh flag, so the matching indicator is stopped.
        mModel.fetchOverYear(ep_id, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(EmptyDisposeConsumer.getInstance())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(RefreshCompleteAction.create(this, refresh))//取消圈圈
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<OverYearEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<OverYearEntity> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseJson<OverYearEntity> json) {
                        if (json.isSuccess()) {
                            // A successful response with no value or no row list ends paging
                            // without touching pageIndex; showCount(-2) is sent only if the
                            // adapter holds no rows yet.
                            if (json.getValue()==null || json.getValue().getList()==null) {
                                mRootView.setNoMoreData(true);
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.showCount(-2);
                                }
                                return;
                            }
                            if (refresh) {//是下拉刷新
                                list.clear();
                                list.addAll(json.getValue().getList());
                                adapter.notifyDataSetChanged();
                                if (list.size() <= 0) {
                                    mRootView.showCount(-2);
                                } else {
                                    mRootView.showCount(1);
                                }
                                previousCount = list.size();
                                pageIndex++;
                            } else {//不是下拉刷新
                                list.addAll(json.getValue().getList());
                                // Only the new rows are announced: with previousCount 10 and a
                                // page of 7 rows, the list grows to 17 and the insert covers
                                // positions 10 to 16.
                                adapter.notifyItemRangeInserted(previousCount, list.size() - previousCount);
                                previousCount = list.size();
                                pageIndex++;
                            }
                            // A short page ends paging: with pageSize 10, a page of 7 triggers
                            // setNoMoreData(true).
                            if (json.getValue().getList().size() < pageSize) {
                                mRootView.setNoMoreData(true);
                            }
                        } else {
                            // A reported failure keeps the existing rows and signals showCount(-1)
                            // only when the list is empty; pageIndex is not advanced, so the next
                            // load asks for the same page again.
                            if (list.size() <= 0) {
                                mRootView.showCount(-1);
                            }
                        }

                    }


                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // The base subscriber hands the error to the error handler first; this
                        // runs only after the retries are used up.
                        super.onError(throwable);
                        if (list.size() <= 0) {
                            mRootView.showCount(-1);
                        }
                    }
                });
    }

    // Called after the list request ends
    static void onRefreshComplete(OverYearListPresenter presenter, boolean refreshing) throws Exception {
        // The flag comes from the request that just ended, so a refresh ends with hideLoading and
        // a page load ends with finishLoadMore.
        if (refreshing) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.finishLoadMore();
        }
    }

    /**
     * Forwards to the adapter's clearUncompleted; the adapter is created only in loadList, so
     * loadList must have run first.
     */
    public void addItemListener(ExerciseActionLabels labels) {
        adapter.clearUncompleted(labels);
    }


    public void removeItemListener(ExerciseActionLabels labels) {
        adapter.updateUncompleted(labels);
    }
}
