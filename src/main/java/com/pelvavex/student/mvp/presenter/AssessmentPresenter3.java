/*
 * Loads an assessment list through the model and shows it in an AssessmentAdapter that the
 * presenter creates lazily and hands to the view once. updateAssessments takes data from the
 * caller and loadAssessments fetches it, and both create the adapter on first use, so either can
 * be called first and the view still gets a single adapter. Results go into the adapter with
 * replaceData followed by a full refresh. onDestroy drops the injected references after the base
 * class has torn down.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.RxUtils;
import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.ui.adapter.AssessmentAdapter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: 测评
 * <p>
 */
@ActivityScope
public class AssessmentPresenter3 extends BasePresenter<AssessmentDetailContract.AssessmentDetailModel, AssessmentDetailContract.AssessmentDetailView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Null until the first call of either public method creates it; both methods then share this
     * one instance.
     */
    private AssessmentAdapter assessmentAdapter;

    @Inject
    public AssessmentPresenter3(AssessmentDetailContract.AssessmentDetailModel model, AssessmentDetailContract.AssessmentDetailView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * A null list leaves the adapter's rows unchanged, but the call still makes sure the adapter
     * exists and is attached to the view.
     */
    public void updateAssessments(List<AssementEntity.ListBean> datas) {
        if (assessmentAdapter == null) {
            assessmentAdapter = new AssessmentAdapter(mRootView.provideContext(), null);

            mRootView.setAssessmentAdapter(assessmentAdapter);
        }
        if (datas != null) {
            assessmentAdapter.replaceData(datas);
            assessmentAdapter.notifyDataSetChanged();
        }

    }

    public void loadAssessments() {
        if (assessmentAdapter == null) {
            assessmentAdapter = new AssessmentAdapter(mRootView.provideContext(), null);
            mRootView.setAssessmentAdapter(assessmentAdapter);
        }
        // RetryWithDelay(2, 1) resubscribes to the model call after a failure before the error
        // reaches the handler, and the RxUtils loading transformer wraps the request for the view.
        mModel.loadAssessment()
                .retryWhen(new RetryWithDelay(2, 1))
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The subscriber is untyped, so each emission is cast to the expected
                        // response type; any other type would throw ClassCastException here.
                        handleAssessment((BaseJson<AssementEntity>) o);
                    }

                    public void handleAssessment(@NonNull BaseJson<AssementEntity> result) {
                        // All three checks must pass; a failed response, a missing value and a
                        // missing list all end in the same message and keep the adapter's current
                        // rows.
                        if (result.isSuccess() && result.getValue() != null && result.getValue().getList() != null) {
                            mRootView.showAssessment(result.getValue());
                            assessmentAdapter.replaceData(result.getValue().getList());
                            assessmentAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.showMessage("加载失败！");
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that no injected object stays reachable through this
        // presenter once the screen is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
