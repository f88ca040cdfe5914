/*
 * Shows the leave records for the id passed in the launching intent. initData reads that id, opens
 * the loading dialog and asks LeaveRecordPresenter for a load with the flag true. The presenter
 * then calls back into this view to install the adapter, stop the loading indicators and report a
 * status code through showCount. Pull-to-refresh and a tap on the error view both repeat the load
 * with true, while the load-more hook passes false. The refresh listener is attached only when
 * setAdapter runs, and setAdapter also turns load-more off.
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
import com.pelvavex.student.component.LeaveRecordComponentImpl;
import com.pelvavex.student.di.module.ScoreModule3;
import com.pelvavex.student.mvp.contract.LeaveRecordContract;
import com.pelvavex.student.mvp.presenter.LeaveRecordPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 请假记录-Activity
 */

public class LeaveRecordActivity extends com.jess.arms.base.BaseActivity<LeaveRecordPresenter> implements LeaveRecordContract.LeaveRecordView {

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;  //异常
    @BindView(R.id.view_empty_data)
    View viewEmptyData;//暂无数据

    /**
     * Read once in initData; it is -1 when the intent lacks the extra and is sent unchanged with
     * every request.
     */
    private long mLeaveId;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The module receives this activity, which lets the injected presenter call the view
        // methods below.
        LeaveRecordComponentImpl.builder()
                .setAppComponent(appComponent)
                .setLeaveRecordModule(new ScoreModule3(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_leave_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLeaveId = getIntent().getLongExtra("intent_content_key", -1L);
        showLoading();
        mPresenter.requestLeaveRecords(mLeaveId, true);
    }

    private void initRefreshListener() {
        // Runs on every setAdapter call and replaces any earlier listener.
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {//上拉加载
                mPresenter.requestLeaveRecords(mLeaveId, false);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {//下拉刷新
                mPresenter.requestLeaveRecords(mLeaveId, true);
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by showLoading().
        LoadingDialog.dismiss(this);
        // hideLoading ends both the dialog and a pull-to-refresh, so a running refresh animation
        // also stops here, 5 ms later.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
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

    @OnClick(R.id.view_load_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
                // Hides the status layer so the list area is clear while retrying; showCount shows
                // the layer again when the result is negative.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                mPresenter.requestLeaveRecords(mLeaveId, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter mAdapter) {
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Because the listener is attached only here, pulling to refresh does nothing before the
        // first adapter arrives.
        initRefreshListener();
        //暂时不上拉加载
        mSwipeRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void finishLoadMore() {
        mSwipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Ends a load-more as successful after 5 ms; noMoreData true tells the layout there are no
        // further items to load.
        mSwipeRefreshLayout.finishLoadmore(5, true, noMoreData);
    }

    @Override
    public void showCount(int count) {
        // count acts as a status code: any negative value shows the status layer, -1 adds the
        // error view, -2 adds the empty view, and 0 or more hides them all. For example, -2 leaves
        // viewLoadStatus and viewEmptyData visible and viewLoadError hidden, while -3 shows the
        // layer with neither child.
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

}
