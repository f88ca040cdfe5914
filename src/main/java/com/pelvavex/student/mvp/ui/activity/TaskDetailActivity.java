/*
 * Shows the questions of one gate. initData reads the gate from GatePresenter's static field, puts
 * its name in the title, and asks TaskDetailPresenter to load the questions. The presenter answers
 * through setAdapterAt. Exercise events then arrive on the main thread through EventBus and are
 * routed back to the presenter to update single rows; hasAdapter holds back any event that comes
 * before the adapter exists.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerTaskDetailComponent;
import com.pelvavex.student.di.module.SeptenaryModule;
import com.pelvavex.student.mvp.contract.LayoutContract;
import com.pelvavex.student.mvp.model.entity.GateItemEntity;
import com.pelvavex.student.mvp.presenter.GatePresenter;
import com.pelvavex.student.mvp.presenter.TaskDetailPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 任务详情
 * The questions of the gate picked in GetAllTaskActivity (GatePresenter.selectedGate, set before this
 * screen is started; it gets no extras). A saved or submitted exercise marks its question in the list.
 */
public class TaskDetailActivity extends BaseActivity<TaskDetailPresenter> implements LayoutContract.LayoutView {
    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The presenter marks questions through its adapter, so events are passed on only once it has
     * handed one over.
     */
    private boolean hasAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTaskDetailComponent.builder()
                .appComponent(appComponent)
                .taskDetailModule(new SeptenaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The field is static, so it holds whatever gate was picked last. This screen only reads
        // it and never clears it.
        GateItemEntity gate = GatePresenter.selectedGate;
        // Without a chosen gate there is nothing to list.
        if (gate == null) {
            finish();
            return;
        }
        // The title is the gate's name, with no fixed text.
        mCommonTB.setTitleText(gate.getGateName());
        mCommonTB.setDelegate(new CommonTitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nothing is listed until the presenter calls setAdapterAt.
        mPresenter.loadQuestions();
    }

    /**
     * The screen has one list; the presenter fills it at index 0.
     */
    @Override
    public void setAdapterAt(int i, RecyclerView.Adapter adapter) {
        // Index i is ignored. A second call simply replaces the list's adapter.
        mRecyclerView.setAdapter(adapter);
        hasAdapter = true;
    }

    /**
     * 暂存 (save) marks the question as in progress, 交卷 (submit) as completed. The question id is in
     * timeSpent.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onExerciseAction(ExerciseActionLabels event) {
        // Events that arrive before the adapter is set are dropped, not queued.
        if (!hasAdapter) {
            return;
        }
        // The constant sits on the left, so a null label matches neither branch and the event is
        // ignored, as is any other label.
        if (ExerciseActionLabels.ACTION_SAVE.equals(event.label)) {
            mPresenter.markQuestionInProgress(event);
        } else if (ExerciseActionLabels.ACTION_SUBMIT.equals(event.label)) {
            // Passes the whole event; the presenter reads the question id from it.
            mPresenter.markQuestionCompleted(event);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
