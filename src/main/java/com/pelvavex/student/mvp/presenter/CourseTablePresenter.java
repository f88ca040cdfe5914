/*
 * Presenter for a leave screen built on the LeaveContract model and view. It makes three requests:
 * the day's time slots, a course-hours figure, and the leave submission. Each request runs the
 * model call on an I/O thread and delivers results on the main thread. Each one is also bound to
 * the view's lifecycle. Small Consumer and Action classes toggle the loading indicator by calling
 * this class's static hooks. Time-slot and course-hour responses first pass through
 * mergeAdjacentCourses, which joins courses separated by short gaps.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.mvp.contract.LeaveContract;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.CourseEntity;
import com.pelvavex.student.mvp.model.entity.LeaveParamsEntity;
import com.pelvavex.student.mvp.ui.activity.LeaveRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity scope ties one presenter to the component of one screen. The model and view reach
 * BasePresenter and are used below as mModel and mRootView.
 */
@ActivityScope
public class CourseTablePresenter extends BasePresenter<LeaveContract.LeaveModel, LeaveContract.LeaveView> {
    /**
     * Handed to every ErrorHandleSubscriber created below, which sends stream errors to it.
     */
    private RxErrorHandler errorHandler;
    /**
     * Context for the Intent that opens LeaveRecordActivity after a successful submit.
     */
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * 连续两节课只有20分钟的课间
     */
    private final long requestTimeoutMillis = 0x124f80;

    /**
     * Called by CourseTablePresenterFactory, which supplies each argument from its own provider.
     */
    @Inject
    public CourseTablePresenter(LeaveContract.LeaveModel model, LeaveContract.LeaveView rootView, RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 加载列表项数据
     *
     * @param subClassId 班级Id
     * @param time       时间参数
     * @param flag       数据区分标识
     */
    public void loadTimeSlots(long subClassId, long time, boolean flag) {
        // The order of the thread operators matters. The first subscribeOn puts the network call
        // on an I/O thread. The later subscribeOn makes doOnSubscribe, and so showLoading, run on
        // the main thread. hideLoading runs after onComplete or onError, but not if the lifecycle
        // binding disposes the stream first.
        mModel.fetchCourse(subClassId, time)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(FirstLoadingStartConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(FirstLoadingStopAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson t) {
                        handleTimeSlotsResponse(t);
                    }

                    public void handleTimeSlotsResponse(BaseJson<CourseEntity> t) {

                        // A failed status, a null value or a null item list each show one failure
                        // toast, then fall through to report null to the view.
                        if (t.isSuccess()) {
                            if (t.getValue() != null && t.getValue().oneDayCourseTableItems != null) {

                                // Example: if the second of three items starts within the gap
                                // limit after the first ends, the three become two merged entries
                                // and data holds two strings.
                                List<CourseEntity.CourseTableEntity> mergeList = mergeAdjacentCourses(t.getValue().oneDayCourseTableItems);
                                String[] data = new String[mergeList.size()];
                                for (int i = 0; i < mergeList.size(); i++) {
                                    CourseEntity.CourseTableEntity temp = mergeList.get(i);
                                    // flag chooses both the field and the view method. When true,
                                    // each merged run's begin time is formatted for showImages.
                                    // When false, its end time is formatted for showFiles. A
                                    // merged run ends where its last joined course ends.
                                    if (flag) {
                                        data[i] = DateUtils.formatTimeOfDay(temp.beginTime);
                                    } else {
                                        data[i] = DateUtils.formatTimeOfDay(temp.endTime);
                                    }
                                }
                                if (flag) mRootView.showImages(data);
                                else mRootView.showFiles(data);
                                return;
                            }
                            ToastUtils.showToast("请求失败");
                        } else {
                            ToastUtils.showToast("请求失败");
                        }
                        // Reached only on failure. The view receives null rather than an empty
                        // array, so both view methods must accept null.
                        if (flag) mRootView.showImages(null);
                        else mRootView.showFiles(null);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // super.onError hands the throwable to the RxErrorHandler. The view then
                        // gets the same null as it does for a failed response.
                        super.onError(e);
                        if (flag) mRootView.showImages(null);
                        else mRootView.showFiles(null);
                    }
                });
    }

    // 订阅开始/结束时显示和隐藏加载框
    static void onTimeSlotsSubscribe(CourseTablePresenter presenter, Disposable disposable) throws Exception {
        // Reached through FirstLoadingStartConsumer when the time-slot request is subscribed.
        presenter.mRootView.showLoading();
    }

    /**
     * Reached through FirstLoadingStopAction after the time-slot stream completes or fails.
     */
    static void onTimeSlotsTerminate(CourseTablePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * 合并课程
     *
     * @param courses 课程表
     * @return 合并后的课程表
     */
    private List<CourseEntity.CourseTableEntity> mergeAdjacentCourses(List<CourseEntity.CourseTableEntity> courses) {
        // Folds consecutive courses into runs and returns one entry per run. Only neighbours in
        // list order are compared. A course joins the current run when its begin time is at most
        // 1,200,000 (0x124f80) after the run's end. Negative gaps also join.
        List<CourseEntity.CourseTableEntity> mergedCourses = new ArrayList<>();
        CourseEntity.CourseTableEntity previousCourse = null;
        // Example: an end of 1,000,000 followed by a begin of 2,200,000 is a gap of exactly
        // 1,200,000, so the two merge. A begin of 2,200,001 starts a new entry instead.
        for (CourseEntity.CourseTableEntity currentCourse : courses) {
            // The first course only opens a run; there is nothing to compare it with yet.
            if (previousCourse == null) {
                previousCourse = currentCourse;
                continue;
            }
            // 计算两节课的时间差
            long timeDifference = currentCourse.beginTime - previousCourse.endTime;
            // 如果时间差小于等于指定时间范围，则合并课程
            if (timeDifference <= requestTimeoutMillis) {
                // Writes into the run's first entity, which is the same object held in the
                // caller's list, so the response data itself is altered.
                previousCourse.endTime = currentCourse.endTime;
            } else {
                // 如果时间差大于指定时间范围，则将前一节课添加到合并后的列表中
                mergedCourses.add(previousCourse);
                // The current course opens the next run and becomes the reference for the course
                // after it.
                previousCourse = currentCourse;
            }
        }
        // 添加最后一节课（可能合并了）
        if (previousCourse != null) {
            // null only when the input is empty, in which case an empty list is returned.
            // Otherwise the last run, merged or not, is added here.
            mergedCourses.add(previousCourse);
        }
        return mergedCourses;
    }

    /**
     * 加载课程表数据
     * @param subClassId 班级Id
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void loadCourseHours(long subClassId, long startTime, long endTime){
        // Same thread and loading arrangement as loadTimeSlots, with SecondLoadingStartConsumer
        // and SecondLoadingStopAction driving the indicator.
        mModel.fetchCourseTable(subClassId, startTime,endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SecondLoadingStartConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(SecondLoadingStopAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson t) {
                        handleCourseHoursResponse(t);
                    }

                    public void handleCourseHoursResponse(BaseJson<List<CourseEntity.CourseTableEntity>> t){
                        if(t.isSuccess() ){
                            if (t.getValue() != null){
                                // Here the value is a bare course list rather than a CourseEntity
                                // wrapper, but it is merged the same way.
                                List<CourseEntity.CourseTableEntity> mergeList = mergeAdjacentCourses(t.getValue());
                                // Progress is half a unit per merged run: three runs give 1.5, and
                                // an empty list gives 0.
                                mRootView.setProgress(0.5f * mergeList.size());
                                return;
                            }
                            ToastUtils.showToast("请求失败");
                        }else {
                            ToastUtils.showToast("请求失败");
                        }
                        // A failed status or null value resets progress to 0 after one toast.
                        mRootView.setProgress(0);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // After the RxErrorHandler has seen the error, progress is reset just as
                        // for a failed response.
                        super.onError(e);
                        mRootView.setProgress(0);
                    }
                });
    }

    /**
     * Reached through SecondLoadingStartConsumer when the course-hours request is subscribed.
     */
    static void onCourseHoursSubscribe(CourseTablePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    /**
     * Reached through SecondLoadingStopAction after the course-hours stream completes or fails.
     */
    static void onCourseHoursTerminate(CourseTablePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * 提交
     */
    public void submitLeave(LeaveParamsEntity params){
        // The ThirdLoading helpers drive the indicator. Unlike the two loads, a network error
        // triggers no view update here, only the RxErrorHandler's handling.
        mModel.submitLeave(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(ThirdLoadingStartConsumer.create(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(ThirdLoadingStopAction.create(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){
                    @Override
                    public void onNext(BaseJson t) {
                        handleSubmitResponse(t);
                    }

                    public void handleSubmitResponse(BaseJson t){
                        if(t.isSuccess()) {
                            ToastUtils.showToast("提交成功");
                            // On success LeaveRecordActivity is opened with the submitted
                            // subClassId under "intent_content_key", before the view's
                            // killMyself closes the form.
                            Intent intent = new Intent(application, LeaveRecordActivity.class);
                            intent.putExtra("intent_content_key", params.subClassId);
                            ArmsUtils.startActivity(intent);
                            mRootView.killMyself();
                        }
                        else {
                            // A non-empty server message is preferred. A null or empty one falls
                            // back to a fixed failure toast.
                            if(!TextUtils.isEmpty(t.getMsg())) {
                                ToastUtils.showToast(t.getMsg());
                            }
                            else ToastUtils.showToast("提交失败");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reached through ThirdLoadingStartConsumer when the submit request is subscribed.
     */
    static void onSubmitSubscribe(CourseTablePresenter presenter, Disposable disposable) throws Exception {
        presenter.mRootView.showLoading();
    }

    /**
     * Reached through ThirdLoadingStopAction once the submit stream completes or fails.
     */
    static void onSubmitTerminate(CourseTablePresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers created earlier keep the handler they were given. Only requests started
        // after onDestroy() see the null field.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
