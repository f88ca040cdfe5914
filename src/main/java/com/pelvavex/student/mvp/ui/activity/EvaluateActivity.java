/*
 * Lists evaluations for the content id passed in the intent, using pull-to-refresh. initData
 * disables load-more and starts an automatic refresh. Each refresh asks the presenter to load for
 * contentId, and the presenter replies through setAdapter and showPosition with a code: -2 for
 * empty, -1 for error, 1 for success. hasLoaded records the first success, so later errors don't
 * cover a list already shown.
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

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerEvaluateComponent;
import com.pelvavex.student.di.module.ChartModule;
import com.pelvavex.student.mvp.contract.EvaluateContract2;
import com.pelvavex.student.mvp.presenter.EvaluatePresenter2;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter2> implements EvaluateContract2.EvaluateView {
    @BindView(R.id.contentRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    ResultInfoLayout viewEmptyData;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    private long contentId;
    /**
     * Becomes true on the first success and is never reset. It switches showPosition from full
     * status handling to handling only the empty case.
     */
    private boolean hasLoaded = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEvaluateComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new ChartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to -1 when the extra is missing; the value goes to the presenter unchanged.
        contentId=getIntent().getLongExtra("intent_content_key",-1L);
        viewEmptyData.setContent("暂无数据，点击刷新");
        mSwipeRefreshLayout.setEnableLoadmore(false);
        setupRefresh();
        // autoRefresh fires onRefresh, which makes the first load request.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation after a 5 millisecond delay.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull or automatic refresh reloads the same contentId.
                mPresenter.loadEvaluates(contentId);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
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
    public void showPosition(int position) {
        // Before the first success, the overlay follows the code. After it, only -2 changes the
        // views. For example, a later -1 leaves the list visible with no error view, while a later
        // -2 still shows the overlay and the empty view.
        if (!hasLoaded) {
            viewLoadStatus.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
            viewLoadError.setVisibility(View.GONE);
            viewEmptyData.setVisibility(View.GONE);
        }
        switch (position) {
            case -2://空
                viewLoadStatus.setVisibility(View.VISIBLE);
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1://错误
                if (!hasLoaded)
                    viewLoadError.setVisibility(View.VISIBLE);
                break;
            case 1://成功
                hasLoaded = true;
                break;
        }
    }


    @OnClick({R.id.view_load_error, R.id.view_empty_data})
    public void onClickView(View view) {
        int ids = view.getId();
        switch (ids) {
            case R.id.view_load_error:
            case R.id.view_empty_data:
                // Retry works only while the refresh layout is idle, so taps during a running
                // refresh don't queue another load.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    // The overlay and error view are hidden here. viewEmptyData stays as it is and
                    // is reset by showPosition only before the first success.
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }
}
