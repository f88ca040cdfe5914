/*
 * Lists practice records with pull-to-refresh and paging, loaded through RecordListPresenter.
 * initData installs the refresh listener and calls autoRefresh, so the first load comes through
 * onRefresh rather than a direct presenter call. The presenter reports back through setAdapter,
 * setPageIndex, refreshRecords, setRefreshEnabled and hideLoading. Tapping the error or empty view
 * repeats the automatic refresh. Submit and save events from the event bus update the records and
 * reload them.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.DaggerRecordComponent;
import com.pelvavex.student.di.module.RecordModule;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.presenter.RecordListPresenter;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 练习记录
 */

public class RecordFragment extends com.jess.arms.base.BaseFragment<RecordListPresenter> implements RecordContract.RecordView {

    /**
     * Neither constant is read elsewhere in this class; type starts as TYPE_RECORD and setData
     * does not change it.
     */
    public final static int TYPE_RECORD = 2;
    public final static int TYPE_OTHER = 1;

    @BindView(R.id.contentRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    /**
     * Declared as ResultInfoLayout so that initData can set its text.
     */
    @BindView(R.id.view_empty_data)
    ResultInfoLayout viewEmptyData;

    private int type = TYPE_RECORD;

    public static RecordFragment newInstance() {
        RecordFragment weekMockFragment = new RecordFragment();
        return weekMockFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerRecordComponent
                .builder()
                .setAppComponent(appComponent)
                .setDataModule(new RecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This text appears when setPageIndex(-2) reveals the empty view.
        viewEmptyData.setContent("暂无数据，点击刷新");
        // The listener is installed before autoRefresh() is called on the layout, here and in onClickView,
        // so callbacks it raises reach the presenter.
        setRefreshListener();
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the refresh header after a 5 ms delay.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void refreshRecords() {
        // Ends the load-more footer with the layout's default outcome.
        mSwipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        // enable goes into finishLoadmore's no-more-data position, so passing true stops further
        // load-more requests.
        mSwipeRefreshLayout.finishLoadmore(5, true, enable);
    }

    private void setRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadRecords(false);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadRecords(true);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setPageIndex(int page) {
        // Uses the same codes as elsewhere: -1 shows the error view, -2 shows the empty view, and
        // any value of zero or above hides the whole status container. For example,
        // setPageIndex(3) hides all three views.
        viewLoadStatus.setVisibility(page < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);

        switch (page) {
            case -1: {
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            }
            case -2: {
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    @OnClick({R.id.view_load_error, R.id.view_empty_data})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
            case R.id.view_empty_data: {
                // Acts only when the layout is idle; a tap during a running refresh or load-more
                // is ignored, so requests never overlap.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);

                    // Goes through the listener's onRefresh, which calls loadRecords(true).
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels labels) {
        // Both labels reload the list; only "交卷" first passes timeSpent and extraInt2 to
        // updateRecord, so that update happens before the reload.
        if ("交卷".equals(labels.label) || "暂存".equals(labels.label)) {
            if ("交卷".equals(labels.label)) {
                mPresenter.updateRecord(labels.timeSpent, labels.extraInt2);
            }
            mPresenter.reloadRecords();
        }
    }
}
