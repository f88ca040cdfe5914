/*
 * Loads the assessment list for an activity-scoped screen and tells its view which state to show.
 * loadAssessments fetches the list through the model on an io thread. Through ShowLoadingConsumer2
 * and HideLoadingAction2 it shows a loading indicator when the request starts and hides it when
 * the request ends, using the package-level static hooks below. It then maps each outcome to a
 * showAssessments call with a status code. The fetched entries are kept in assessmentList, which
 * failed responses and errors check to decide whether the empty state replaces what is on screen.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.AssessmentListContract;
import com.pelvavex.student.mvp.model.entity.AssessmentEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AssessmentPresenter extends BasePresenter<AssessmentListContract.AssessmentListModel, AssessmentListContract.AssessmentListView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Holds the last successful result. It is cleared and refilled in place on each successful
     * non-null response and is the same list object handed to the view, so it is never reassigned.
     */
    private List<AssessmentEntity> assessmentList = new ArrayList<>();

    @Inject
    public AssessmentPresenter(AssessmentListContract.AssessmentListModel model, AssessmentListContract.AssessmentListView rootView,
                               RxErrorHandler errorHandler,
                               Application application,
                               ImageLoader imageLoader,
                               AppManager appManager) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取测评列表
     */
    public void loadAssessments() {
        // The first subscribeOn puts the model request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe hook, and so showLoading, run on the
        // main thread. Because of observeOn, results and the hideLoading call from
        // doAfterTerminate arrive on the main thread.
        mModel.loadAssessments().subscribeOn(Schedulers.io())
                .doOnSubscribe(ShowLoadingConsumer2.of(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(HideLoadingAction2.of(this))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw BaseJson is passed on as a list of AssessmentEntity without any
                        // check of its type argument.
                        handleResponse((BaseJson) o);
                    }

                    // Status codes sent to the view are 1 with the list when it has entries, -2
                    // when the request succeeded with an empty list, and -1 when it succeeded with
                    // a null value. A failed response sends -1 only when nothing was loaded
                    // before, so an earlier list stays on screen after a later failure.
                    public void handleResponse(BaseJson<List<AssessmentEntity>> json) {
                        if (json.isSuccess()) {
                            if (json.getValue() != null) {
                                List<AssessmentEntity> value = json.getValue();

                                assessmentList.clear();
                                assessmentList.addAll(value);

                                if (assessmentList.size() <= 0) {
                                    mRootView.showAssessments(null, -2);
                                } else {
                                    //显示测评列表
                                    mRootView.showAssessments(assessmentList, 1);
                                }
                            } else {
                                //请求成功，没有问卷调查
                                mRootView.showAssessments(null, -1);
                            }
                        } else {
                            //请求失败
                            if (assessmentList.size() <= 0) mRootView.showAssessments(null, -1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // The base error handler reports the error first, and then the same rule
                        // as a failed response applies: -1 is shown only when no earlier list
                        // exists.
                        if (assessmentList.size() <= 0) mRootView.showAssessments(null, -1);
                    }
                });
    }

    // Loading hooks used by the subscribe/terminate helpers of this package.
    static void showLoading(AssessmentPresenter presenter, Disposable disposable) throws Exception {
        // Reached from ShowLoadingConsumer2 on the main thread when the request is subscribed; the
        // disposable it receives is not used here.
        presenter.mRootView.showLoading();
    }

    static void hideLoading(AssessmentPresenter presenter) throws Exception {
        presenter.mRootView.hideLoading();
    }

    /**
     * 选择测评
     */
    public void selectAssessment(AssessmentEntity evaluate) {
        // Passes the chosen entry straight to the view; the presenter keeps no record of the
        // selection.
        mRootView.showAssessment(evaluate);
    }

    public void onAppEvent(ExerciseActionLabels appEvent) {

    }

    public void onAppEventUpdate(ExerciseActionLabels appEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, while these references are still set. After that the
        // presenter no longer references the error handler, AppManager, ImageLoader or
        // Application, and any later use of these fields sees null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
