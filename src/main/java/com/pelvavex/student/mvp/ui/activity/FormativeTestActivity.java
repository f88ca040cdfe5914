/*
 * Shows a pull-to-refresh list of formative tests that FormativeListPresenter loads. The presenter
 * sets the list's adapter through setAdapter and reports the load state through showCount. Tapping
 * the error or empty view starts another refresh. Answer events posted on the event bus with
 * extraInt1 of 11 add or remove list items through the presenter.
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
import com.pelvavex.student.component.DaggerFormativeTestComponent;
import com.pelvavex.student.di.module.FormativeModule;
import com.pelvavex.student.mvp.contract.FormativeContract;
import com.pelvavex.student.mvp.presenter.FormativeListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormativeTestActivity extends com.jess.arms.base.BaseActivity<FormativeListPresenter> implements FormativeContract.FormativeView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerFormativeTestComponent
                .newBuilder()
                .appComponent(appComponent)
                .formativeTestModule(new FormativeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_formative_test;
    }

    @Override
    public void initData(Bundle bundle) {

        // Every refresh, whether from a pull or from autoRefresh, reloads the list through the
        // presenter.
        mSwipeRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadFormativeList();
            }
        });

        // Starts the first load as soon as the screen is set up, showing the refresh animation.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation after a 5 ms delay; showLoading does nothing because the
        // refresh header already shows progress.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    @Override
    public void showMessage(@NonNull String message) {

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
        // The layout manager is set each time an adapter arrives, so the list is always linear and
        // vertical.
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showCount(int count) {
        // Any negative count shows the status container. -1 then reveals the error view and -2 the
        // empty view, while other negatives leave both children hidden. A count of 0 or more, such
        // as 3, hides all three views.
        viewLoadStatus.setVisibility(count < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (count) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.view_load_error, R.id.view_empty_data})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
            case R.id.view_empty_data:
                // A new refresh starts only when none is running, so repeated taps cannot overlap
                // refreshes.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels answerBean) {
        // Events whose extraInt1 is not 11 are ignored here.
        if (answerBean.extraInt1 != 11) return;
        if ("暂存".equals(answerBean.label)) {
            // The null check skips list changes once the views have been unbound; a "暂存" label
            // inserts the item and a "交卷" label removes it.
            if (mRecyclerView != null) {
                mPresenter.insertItem(answerBean);
            }
        } else if ("交卷".equals(answerBean.label)) {
            if (mRecyclerView != null) {
                mPresenter.removeItem(answerBean);
            }
        }
    }
}
