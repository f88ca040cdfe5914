/*
 * Lists simulation entries in a SmartRefreshLayout, in one of two modes read from the launching
 * intent. Every load passes the mode to the presenter with a flag that the refresh listeners and
 * initData set. The presenter hands back the adapter, which also installs those listeners. It
 * reports state through setSimulationPage, finishLoadMore and setNoMoreData. Event-bus events
 * carrying either of two labels reach the presenter only when their type code matches the current
 * mode.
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
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.SimulationComponent;
import com.pelvavex.student.di.module.SimulationModule;
import com.pelvavex.student.mvp.contract.SimulationContract;
import com.pelvavex.student.mvp.presenter.SimulationPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SimulationActivity extends BaseActivity<SimulationPresenter> implements AppConstants, SimulationContract.SimulationView {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_EXPERT = 2;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleCTB;

    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    /**
     * Used when the intent has no extra. Only TYPE_EXPERT changes the title.
     */
    private int enterType = TYPE_NORMAL;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SimulationComponent.builder().appComponent(appComponent).module(new SimulationModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_simulation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initEnterType();
        showLoading();
        mPresenter.loadSimulations(true, enterType);
    }

    private void initEnterType() {
        Intent intent = getIntent();
        // Values other than 2 keep the default title but are still passed to the presenter
        // unchanged; an extra of 3, for example, loads with 3.
        enterType = intent.getIntExtra("intent_enter_type", TYPE_NORMAL);
        if (enterType == TYPE_EXPERT) {
            mTitleCTB.setTitle("专家密卷");
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
        // Also ends any pull-to-refresh with a 5 ms delay, so one hide call covers both the dialog
        // and the refresh header.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(this, message);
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
    public void setSimulationAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The refresh listeners are installed only when the presenter delivers an adapter, so
        // pulling does nothing before that.
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // onLoadmore requests with false and onRefresh with true, the same flag values that initData and the retry
        // use.
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadSimulations(false, enterType);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadSimulations(true, enterType);
            }
        });
    }

    @Override
    public void finishLoadMore() {
        mSwipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Ends load-more after 5 ms, marked as successful. When noMoreData is true, the layout
        // stops offering further load-more.
        mSwipeRefreshLayout.finishLoadmore(5, true, noMoreData);
    }

    @Override
    public void setSimulationPage(int loadStatus) {
        // Negative codes show the status container: -1 shows the error view and -2 the empty view.
        // Zero or above hides all of them. Both child views are reset first.
        viewLoadStatus.setVisibility(loadStatus < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (loadStatus) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getSimulationCount() {
        return enterType;
    }

    @OnClick(R.id.view_load_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                // The retry reloads from the start with true, like initData, after clearing the
                // error state and showing the dialog.
                mPresenter.loadSimulations(true, enterType);
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels labels) {
        // Only these two labels are handled, and mRecyclerView being null before binding or after
        // unbinding drops the event. Type code 5 matches only TYPE_NORMAL and 6 only TYPE_EXPERT.
        // For example, code 5 on an expert-mode screen matches neither branch and is ignored.
        if ("暂存".equals(labels.label)) {
            if (mRecyclerView != null) {
                //type 5 普通模考
                if (labels.extraInt1 == 6 && enterType == TYPE_EXPERT) {
                    //6 专家密卷
                    mPresenter.removeSelectionListener(labels);
                } else if (labels.extraInt1 == 5 && enterType == TYPE_NORMAL) {
                    mPresenter.removeSelectionListener(labels);
                }
            }
        } else if ("交卷".equals(labels.label)) {
            if (mRecyclerView != null) {
                // The same mode pairing applies here, but the presenter adds its selection
                // listener instead of removing it.
                if (labels.extraInt1 == 6 && enterType == TYPE_EXPERT) {
                    //6 专家密卷
                    mPresenter.addSelectionListener(labels);
                } else if (labels.extraInt1 == 5 && enterType == TYPE_NORMAL) {
                    mPresenter.addSelectionListener(labels);
                }
            }
        }
    }
}
