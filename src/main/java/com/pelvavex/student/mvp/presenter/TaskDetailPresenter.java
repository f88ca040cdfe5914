/*
 * Shows the questions of the gate held in GatePresenter's static selectedGate, and forwards
 * exercise progress events to the list adapter. loadQuestions must run first, because both mark
 * methods use the adapter it creates.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.contract.LayoutContract;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;
import com.pelvavex.student.mvp.ui.adapter.TaskDetailListAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TaskDetailPresenter extends BasePresenter<LayoutContract.LayoutModel, LayoutContract.LayoutView> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private TaskDetailListAdapter mAdapter;
    private TaskDetailListAdapter mAdapterBackup;
    private List<GateItemEntity.PartListBean.QuestionFormListBean> partQuestions;
    private List<GateItemEntity.PartListBean.QuestionFormListBean> unusedQuestions;

    @Inject
    public TaskDetailPresenter(LayoutContract.LayoutModel model, LayoutContract.LayoutView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void loadQuestions(){
        // Read from static state, so a gate must be selected before this runs. A null part list
        // leaves everything unchanged.
        List<GateItemEntity.PartListBean> partList = GatePresenter.selectedGate.getPartList();
        if(partList != null){
                // With one or two parts, only the first part's questions are shown, in view slot
                // 0. Any other part count loads nothing.
                if (partList.size() == 1) {
                    partQuestions = partList.get(0).getQuestionFormList();
                    // The adapter is built only once. On a later call partQuestions is reassigned,
                    // but the adapter keeps the list it was built with.
                    if(mAdapter == null){
                        mAdapter = new TaskDetailListAdapter(partQuestions);
                        mRootView.setAdapterAt(0,mAdapter);
                    }
                } else if (partList.size() == 2) {
                    partQuestions = partList.get(0).getQuestionFormList();
                    if(mAdapter == null){
                        mAdapter = new TaskDetailListAdapter(partQuestions);
                        mRootView.setAdapterAt(0,mAdapter);
                    }
                }
        }
    }

    /**
     * Hands the event to the adapter to mark a question as in progress. This requires the adapter
     * that loadQuestions created.
     */
    public void markQuestionInProgress(ExerciseActionLabels exerciseActionLabels) {
        mAdapter.markQuestionInProgress(exerciseActionLabels);
    }

    /**
     * Hands the event to the adapter to mark a question as completed, with the same adapter
     * requirement.
     */
    public void markQuestionCompleted(ExerciseActionLabels exerciseActionLabels){
        mAdapter.markQuestionCompleted(exerciseActionLabels);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
