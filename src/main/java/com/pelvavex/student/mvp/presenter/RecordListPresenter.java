/*
 * Pages records from the model into a RecordAdapter that shares the presenter's records list.
 * loadRecords either restarts at offset 0 or appends the next page at the current offset, moving
 * offset to the list size after each success. It also tells the view, through setRefreshEnabled
 * and setPageIndex, whether more pages may follow and which state to show. reloadRecords fetches
 * everything currently shown plus one row in a single request and replaces the list, and
 * updateRecord marks one record in the adapter. reloadRecords uses the adapter that loadRecords
 * creates.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.RecordEntity;
import com.pelvavex.student.mvp.ui.adapter.RecordAdapter;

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
public class RecordListPresenter extends BasePresenter<RecordContract.RecordModel, RecordContract.RecordView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    private RecordAdapter recordAdapter;
    /**
     * Owned by the presenter and displayed by the adapter, so each change here is followed by a
     * notify call on the adapter.
     */
    private List<RecordEntity> records = new ArrayList<>();
    /**
     * Set to records.size() after each successful load or reload, so it points just past the last
     * row shown.
     */
    private int offset = 0;
    /**
     * Page size sent to the model; a returned page shorter than this re-enables refresh.
     */
    private int pageSize = 10;

    @Inject
    public RecordListPresenter(RecordContract.RecordModel model, RecordContract.RecordView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadRecords(boolean refresh) {

        if (recordAdapter == null) {
            recordAdapter = new RecordAdapter(records);
            mRootView.setAdapter(recordAdapter);
        }

        // A refresh restarts at offset 0 and turns refresh off until a short page or a missing
        // value turns it back on.
        if (refresh) {
            offset = 0;
            mRootView.setRefreshEnabled(false);
        }
        // The loading indicator appears only for a refresh; a paged load calls refreshRecords when
        // it ends, after success or error alike.
        mModel.loadRecords(offset, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    if (refresh) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (refresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.refreshRecords();
                    }

                })
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleRecords((BaseJson<List<RecordEntity>>) o);
                    }

                    public void handleRecords(BaseJson<List<RecordEntity>> result) {
                        if (result.isSuccess()) {
                            if (result.getValue() != null && result.getValue() != null) {

                                if (refresh) {
                                    records.clear();
                                    records.addAll(result.getValue());
                                    recordAdapter.notifyDataSetChanged();
                                    // A refresh returning 10 records sets offset to 10, so the
                                    // next paged call asks for offset 10, size 10.
                                    offset = records.size();


                                } else {
                                    records.addAll(result.getValue());
                                    // Only the new rows are announced: with 10 rows shown and 4
                                    // returned, positions 10 to 13 are inserted and offset becomes
                                    // 14.
                                    recordAdapter.notifyItemRangeInserted(offset, records.size() - offset);
                                    offset = records.size();
                                }
                                // A page shorter than pageSize, an empty page included, calls
                                // setRefreshEnabled(true); a full page of 10 leaves the setting as
                                // it was.
                                if (result.getValue().size() < pageSize) {
                                    mRootView.setRefreshEnabled(true);

                                }
                                // The view gets -2 when the list is still empty after the load and
                                // 1 otherwise.
                                if (records.size() <= 0) {
                                    mRootView.setPageIndex(-2);
                                } else {
                                    mRootView.setPageIndex(1);
                                }

                            } else {
                                // A missing value is handled like a short page; -2 is sent only
                                // when no rows are shown.
                                mRootView.setRefreshEnabled(true);
                                if (recordAdapter.getItemCount() <= 0) {
                                    mRootView.setPageIndex(-2);
                                }
                            }
                        } else {
                            // An unsuccessful response keeps the existing rows and shows a
                            // message; with no rows the view gets -1 instead.
                            if (recordAdapter.getItemCount() > 0) {
                                mRootView.showMessage("加载失败，请下拉重新加载");
                            } else {
                                mRootView.setPageIndex(-1);
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // After retries are used up, -1 is sent only when no rows are shown, so a
                        // failed next-page load keeps the current list.
                        if (records.size() <= 0) {
                            mRootView.setPageIndex(-1);
                        }
                    }
                });

    }

    /**
     * Asks for one more row than is shown, starting at offset 0, and replaces the whole list; with
     * 14 rows shown the request is offset 0, size 15. Errors and unsuccessful responses leave the
     * list untouched, and no loading indicator is shown.
     */
    public void reloadRecords() {

        mModel.loadRecords(0, recordAdapter.getItemCount() + 1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleReloadedRecords((BaseJson<List<RecordEntity>>) o);
                    }

                    public void handleReloadedRecords(BaseJson<List<RecordEntity>> result) {
                        if (result.isSuccess() && result.getValue() != null && result.getValue() != null) {
                            records.clear();
                            records.addAll(result.getValue());
                            recordAdapter.notifyDataSetChanged();
                            // offset follows the new size, so the next paged load continues after
                            // the reloaded rows.
                            offset = records.size();

                        }
                    }
                });
    }

    public void updateRecord(long reportId, int status) {
        // Does nothing before loadRecords has created the adapter.
        if (recordAdapter != null)
            recordAdapter.markCompleted(reportId, status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base teardown; records and the adapter stay in
        // place.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
