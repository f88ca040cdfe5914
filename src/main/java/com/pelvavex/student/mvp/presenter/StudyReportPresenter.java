/*
 * Loads study reports for one course into a list shown through a StudyReportAdapter, and reports
 * each outcome to the view as a page code. loadReports builds the adapter once, then runs the
 * model request on an io thread. The subscribe and terminate callbacks, held in two small helper
 * classes, call back into the static onReportSubscribe and onReportTerminate. Results keep only
 * reports whose inner list is non-empty.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.StudyReportContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.StudyReportEntity;
import com.pelvavex.student.mvp.ui.adapter.StudyReportAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class StudyReportPresenter extends com.jess.arms.mvp.BasePresenter<StudyReportContract.StudyReportModel, StudyReportContract.StudyReportView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * Backs the adapter and is refilled in place, so the adapter keeps seeing the same list.
     */
    private List<StudyReportEntity> reports = new ArrayList<>();
    private StudyReportAdapter adapter;
    @Inject
    public StudyReportPresenter(StudyReportContract.StudyReportModel model, StudyReportContract.StudyReportView rootView,
                                RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadReports(boolean refresh,int course){
        // course is fixed into the adapter at its first creation. A later call with another course
        // loads that course's data but reuses the first adapter.
        if(adapter==null){
            adapter = new StudyReportAdapter(reports, course);
            mRootView.setReportAdapter(adapter);
        }
        // The outer subscribeOn(mainThread) makes the subscription, and so the doOnSubscribe
        // callback, run on the main thread. The inner subscribeOn(io) then moves the model request
        // to an io thread, and observeOn brings results back to the main thread.
        mModel.loadStudyReport(course)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(StudyReportLoadingConsumer.create(this,refresh))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(StudyReportFinishAction.create(this, refresh))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<StudyReportEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<StudyReportEntity>> listBaseJson) {
                        handleResponse(listBaseJson);
                    }

                    public void handleResponse(BaseJson<List<StudyReportEntity>> listBaseJson){
                        // Page codes: 1 when at least one report is kept; -2 when none is kept, or
                        // when the value is null and the adapter is empty; -1 for a failed
                        // response with an empty adapter. A failed response while items are shown
                        // keeps them and shows a message.
                        if(listBaseJson.isSuccess()){
                            if(listBaseJson.getValue()!=null){
                                reports.clear();
                                // Example: three entries with a null list, an empty list and a
                                // two-item list leave one report, so the page goes to 1.
                                for(StudyReportEntity reportEntity: listBaseJson.getValue()){
                                    if(reportEntity.list!=null && reportEntity.list.size()>0)
                                        reports.add(reportEntity);
                                }
                                adapter.notifyDataSetChanged();
                                if(reports.size()<=0)mRootView.setReportPage(-2);
                                else mRootView.setReportPage(1);
                            }else if(adapter.getItemCount()<=0){
                                mRootView.setReportPage(-2);
                            }
                        }else if(adapter.getItemCount()>0){
                            mRootView.showMessage("加载失败，请下拉重新加载");
                        }else
                            mRootView.setReportPage(-1);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // After the error handler runs, an empty list switches the page to -1;
                        // otherwise the existing items stay visible.
                        if(reports.size()<=0) mRootView.setReportPage(-1);
                    }
                });
    }

    /**
     * Shows the loading view when the load is a refresh.
     */
    static void onReportSubscribe(StudyReportPresenter presenter, boolean refresh, Disposable disposable) throws Exception {
        // Non-refresh loads show no loading view here.
        if(refresh)presenter.mRootView.showLoading();
    }

    /**
     * Ends the refresh or the plain load once the request terminates.
     */
    static void onReportTerminate(StudyReportPresenter presenter, boolean refresh) throws Exception {
        // Refresh loads end with hideLoading, other loads with refreshStudyReport.
        if(refresh)presenter.mRootView.hideLoading();
        else presenter.mRootView.refreshStudyReport();
    }

    /**
     * 某项训练结束或开始
     * @param label 训练项
     */
    public void removeListener(ExerciseActionLabels label){

        // Requires a prior loadReports call, which creates the adapter; otherwise this throws
        // NullPointerException.
        adapter.markExerciseCompleted(label);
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
