/*
 * Loads an evaluation questionnaire of the type given by the "qnType" extra and submits it for the
 * teacher and class given by the "teacherId" and "classId" extras. initData reads the three extras
 * into fields and asks EvaluatePresenter for the questions. The presenter then supplies the list
 * adapter and a status code through setEvaluateAdapter and setEvaluateTab. Only status code 1
 * makes the commit button visible, and tapping it hands the stored ids to submitEvaluation. The
 * error view retries the question load with the same qnType.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerEditEvaluateComponent;
import com.pelvavex.student.di.module.ListModule;
import com.pelvavex.student.mvp.contract.EvaluateContract;
import com.pelvavex.student.mvp.presenter.EvaluatePresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

public class EditEvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.EvaluateView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.commitBtn)
    View mCommitBtn;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;
    /**
     * Read once in initData and reused by the retry path, so a retry asks for the same
     * questionnaire type.
     */
    private int qnType;
    private long classId;
    private String teacherId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditEvaluateComponent.builder()
                .appComponent(appComponent)
                .editEvaluateModule(new ListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        teacherId = getIntent().getStringExtra("teacherId");
        // Missing extras give 0 for classId and qnType and null for teacherId.
        classId = getIntent().getLongExtra("classId",0);
        qnType = getIntent().getIntExtra("qnType",0);
        // initData does not call showLoading, whereas the retry path in onClick does.
        mPresenter.loadQuestions(qnType);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    /**
     * Pairs with showLoading(): it hides the same LoadingDialog.
     */
    @Override
    public void hideLoading() {
        LoadingDialog.hide(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages are shown as toasts, not through the snackbar the other activities use.
        ToastUtils.showToast( message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setEvaluateAdapter(RecyclerView.Adapter evaluateAdapter) {
        mRecyclerView.setAdapter(evaluateAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void setEvaluateTab(int position) {
        // -2 no data, -1 load error, 1 questions loaded
        viewLoadStatus.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (position) {
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case 1:
                mCommitBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.view_load_error,R.id.commitBtn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.view_load_error:
                // Hides the overlay, shows the dialog and then reloads the same qnType, in the
                // same order as the other retry handlers.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                mPresenter.loadQuestions(qnType);
                break;
            case R.id.commitBtn:
                // Passes only the ids captured in initData; this activity holds no answers itself.
                mPresenter.submitEvaluation(teacherId,classId);
                break;
        }
    }
}
