/*
 * Shows the task list screen: on start it asks the injected presenter to load gates, and the
 * presenter answers through setAdapter, showCount and the loading-dialog calls. showCount maps a
 * status code onto three overlay views. A negative code reveals the result layout, and then -1 or
 * -2 picks the error or the empty panel. Two other triggers repeat the same loadGates request: a
 * tap on the error panel, and matching answer events received on the main thread.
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

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.DaggerGetAllTaskComponent;
import com.pelvavex.student.di.module.GateModule;
import com.pelvavex.student.mvp.contract.GateContract;
import com.pelvavex.student.mvp.presenter.GatePresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>Description  [ 任务列表 ] </p>
 */

public class GetAllTaskActivity extends com.jess.arms.base.BaseActivity<GatePresenter> implements GateContract.GateView {

    /**
     * The four view fields are filled when the binding class binds the layout, and are null again
     * after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout)
    View mViewLoading;
    @BindView(R.id.view_load_error)
    ResultInfoLayout mViewLoadError;
    @BindView(R.id.view_empty_data)
    ResultInfoLayout mViewEmptyData;


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Passes this activity to GateModule as the view and injects mPresenter, which initData
        // uses straight away.
        DaggerGetAllTaskComponent.newBuilder()
                .appComponent(appComponent)
                .getAllTaskModule(new GateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_get_all_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The only load request; results come back later through setAdapter and showCount.
        mPresenter.loadGates();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        // ArmsUtils applies a new LinearLayoutManager on every call, after the adapter has been
        // set.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView , new LinearLayoutManager(this));
    }

    @Override
    public void showCount(int count) {
        // All three overlays are reset first, so at most one panel shows. For -1 the result layout
        // and error panel are visible, for -2 the result layout and empty panel, and for zero or
        // above all three are hidden.
        mViewLoading.setVisibility(count < 0 ? View.VISIBLE : View.GONE);
        mViewLoadError.setVisibility(View.GONE);
        mViewEmptyData.setVisibility(View.GONE);

        switch (count) {
            case -1:
                mViewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                mViewEmptyData.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.view_load_error})
    public void onClickView(View v){
        switch (v.getId()) {
            case R.id.view_load_error:
                // Hides the overlays before reloading, so the error panel is not left on screen
                // while the new request runs.
                mViewLoading.setVisibility(View.GONE);
                mViewLoadError.setVisibility(View.GONE);
                mPresenter.loadGates();
                break;
            default:
                break;
        }
    }



    /**
     * 提交答案
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels event) {
        // Only events with extraInt1 equal to 10 and one of the two labels below reload the list,
        // and both labels do the same thing.
        if (event.extraInt1 == 10) {
            if ("暂存".equals(event.label)) {
                //暂存成功
                if (mRecyclerView != null) {
                    // The null check skips the reload when the views are not bound, for example
                    // after unbind has cleared them.
                    mPresenter.loadGates();
                }
            } else if ("交卷".equals(event.label)) {
                if (mRecyclerView != null) {
                    mPresenter.loadGates();
                }
            }
        }
    }

}
