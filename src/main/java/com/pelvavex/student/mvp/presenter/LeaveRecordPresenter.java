/*
 * Loads one class's leave records page by page from the model into a list owned by the presenter.
 * requestLeaveRecords is the only entry point: it builds the adapter lazily, resets paging on
 * refresh and subscribes to the model request. The response callbacks update records, lastCount
 * and page. LoadFinishAction calls onLoadFinished once the stream has ended, to clear the loading
 * or load-more indicator. The first successful page also posts a single HomeRefreshLabels event on
 * the default EventBus.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.LeaveRecordContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.LeaveRecordEntity;
import com.pelvavex.student.mvp.ui.adapter.LeaveRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * Pages leave records for one class into a single list and reports list state to mRootView through
 * showCount and setNoMoreData.
 */
@ActivityScope
public class LeaveRecordPresenter extends
        BasePresenter<LeaveRecordContract.LeaveRecordModel, LeaveRecordContract.LeaveRecordView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created from records on the first request and handed to the view once; later calls reuse it.
     */
    private LeaveRecordAdapter adapter;
    private List<LeaveRecordEntity> records = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It advances only after a successful non-null response,
     * so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Size of records after the last applied page; load-more notifications use it as the insertion
     * start.
     */
    private int lastCount;
    /**
     * Cleared after the first successful page, so at most one refresh event is posted per
     * presenter instance.
     */
    private boolean postRefreshEvent = true;

    @Inject
    public LeaveRecordPresenter(LeaveRecordContract.LeaveRecordModel model,
                                LeaveRecordContract.LeaveRecordView view,
                                RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader,
                                AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void requestLeaveRecords(long classId, final boolean refresh) {
        if (adapter == null) {
            adapter = new LeaveRecordAdapter(records);
            mRootView.setAdapter(adapter);
        }

        // A refresh restarts at page 1 and clears the no-more-data flag before the request is
        // sent, so the view can load more again afterwards.
        if (refresh) {
            page = 1;
            mRootView.setNoMoreData(false);
        }

        // doAfterTerminate runs after either onComplete or onError. The refresh or load-more
        // indicator is therefore cleared on success and on failure alike.
        mModel.fetchLeaveRecords(classId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(LoadingDisposeConsumer.getInstance())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(LoadFinishAction.create(this, refresh))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<LeaveRecordEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<LeaveRecordEntity>> listBaseJson) {
                        handleResult(listBaseJson);
                    }

                    public void handleResult(BaseJson<List<LeaveRecordEntity>> result) {
                        if (result.isSuccess()) {
                            if (result.getValue() != null) {
                                int newSize = 0;
                                // A refresh replaces the whole list and redraws it. It sends -2
                                // when the page is empty and 1 when the page has records.
                                if (refresh) {
                                    records.clear();
                                    records.addAll(result.getValue());
                                    adapter.notifyDataSetChanged();

                                    if (records.size() <= 0) {
                                        mRootView.showCount(-2);
                                    } else {
                                        mRootView.showCount(1);
                                    }

                                    lastCount = records.size();
                                    page += 1;
                                    newSize = result.getValue().size();
                                } else {
                                    // Load-more appends and notifies only the new range. Example
                                    // with pageSize 20: after a refresh of 20 records, lastCount
                                    // is 20 and page is 2. A next page of 7 inserts the range (20,
                                    // 7), sets lastCount to 27 and page to 3, and since 7 < 20 it
                                    // marks no more data.
                                    newSize = result.getValue().size();
                                    records.addAll(result.getValue());
                                    adapter.notifyItemRangeInserted(lastCount, records.size() - lastCount);
                                    lastCount = records.size();
                                    page += 1;
                                }

                                // A page shorter than pageSize is taken as the last one. When the
                                // total is an exact multiple of 20, the end is only found one
                                // request later, through an empty page.
                                if (newSize < pageSize) {
                                    mRootView.setNoMoreData(true);
                                }

                                if (postRefreshEvent) {
                                    postRefreshEvent = false;
                                    HomeRefreshLabels refreshLabels = new HomeRefreshLabels();
                                    refreshLabels.message = "重新刷新HI首页消息";
                                    EventBus.getDefault().post(refreshLabels);
                                }
                            } else {
                                // A success with no value ends paging; -2 is shown only if the
                                // adapter has nothing to display.
                                mRootView.setNoMoreData(true);
                                if (adapter.getItemCount() <= 0) {
                                    mRootView.showCount(-2);
                                }
                            }
                        } else {
                            // On a failed response the existing list stays as it is; -1 is sent
                            // only when nothing has been loaded.
                            if (records.size() <= 0) {
                                mRootView.showCount(-1);
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        // super.onError passes the error to the injected RxErrorHandler first;
                        // after that, the same -1 rule as for a failed response applies.
                        if (records.size() <= 0) {
                            mRootView.showCount(-1);
                        }
                    }
                });
    }

    // Runs after the request terminates: ends the refresh or the load-more state
    static void onLoadFinished(LeaveRecordPresenter presenter, boolean refresh) throws Exception {
        if (refresh) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
