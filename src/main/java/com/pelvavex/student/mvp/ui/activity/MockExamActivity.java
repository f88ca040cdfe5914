/*
 * Shows a list of mock exams in a pull-to-refresh RecyclerView whose data and adapter come from an
 * injected MockListPresenter. Loading begins in initData with an automatic refresh. The presenter
 * then hands over the adapter through setAdapter, ends the refresh through hideLoading and reports
 * the outcome through showCount, where negative values pick an error view or an empty-data view.
 * Tapping either of those views starts a new refresh when none is running. Answer events from the
 * event bus, matched by a numeric code and a label, make the presenter mark an exam as undone or
 * done.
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
import com.pelvavex.student.component.DaggerMockExamComponent;
import com.pelvavex.student.di.module.MockModule;
import com.pelvavex.student.mvp.contract.MockContract;
import com.pelvavex.student.mvp.presenter.MockListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MockExamActivity extends com.jess.arms.base.BaseActivity<MockListPresenter> implements MockContract.MockView {

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component around a MockModule for this activity; mPresenter is
        // injected here and is then used by the refresh listener set in initData.
        DaggerMockExamComponent.builder().appComponent(appComponent).appModule(new MockModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mock_exam;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every refresh, whether pulled or started in code, goes through loadMockItems on mPresenter.
        mSwipeRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout pRefreshLayout) {
                mPresenter.loadMockItems();
            }
        });

        // Fires the listener above, so the first load reaches the presenter as soon as the screen
        // starts.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation, passing 5 as its delay, so the layout can return to the None
        // state that onClickView needs before it allows a retry.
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
        mRecyclerView.setAdapter(adapter);
        // A new LinearLayoutManager is created on each call and lays the items out as a vertical
        // list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * A negative count shows the result layout and a non-negative count hides it. For example, -1
     * shows the error view and -2 the empty view. Another negative value, say -3, shows the result
     * layout with both children hidden, and a count of 7 hides all three views.
     */
    @Override
    public void showCount(int count) {
        viewLoadStatus.setVisibility(count < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        // Both children were hidden just above, so each case only has to show its own view.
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
            case R.id.view_empty_data:
            case R.id.view_load_error:
                // A retry starts only when the layout is idle, so a tap during a running refresh
                // is ignored. The retry hides the result layout and the error view, and
                // autoRefresh then reaches loadMockItems through the listener set in initData.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the presenter work it triggers may
     * touch views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels notify) {
        // Only events whose extraInt1 is 12 are handled. Among those, the label "暂存" calls
        // markUndone, "交卷" calls markDone, and any other label is ignored.
        if (notify.extraInt1 == 12) {
            if ("暂存".equals(notify.label)) {
                // This field is nulled when the view binding is unbound, so the check skips events
                // that arrive after the screen's views are released.
                if (null != mRecyclerView) {
                    mPresenter.markUndone(notify);
                }
            } else if ("交卷".equals(notify.label)) {
                if (null != mRecyclerView) {
                    mPresenter.markDone(notify);
                }
            }
        }
    }
}
