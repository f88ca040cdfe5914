/*
 * Shows a paged, pull-to-refresh list loaded by OverYearListPresenter and filtered by the int type
 * that setData stores. initData shows a dialog and asks for the first page. The presenter then
 * calls setAdapter, which also installs the refresh and load-more listener. It reports progress
 * and state back through showCount, finishLoadMore, setNoMoreData and hideLoading. Every load
 * passes the same type field, so setData has to run before initData for the filter to apply.
 * Event-bus messages whose extraInt1 is 4 add items to the list or remove them through the
 * presenter.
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
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.DaggerOverYearAnalogueComponent;
import com.pelvavex.student.di.module.OverYearModule;
import com.pelvavex.student.mvp.contract.OverYearContract;
import com.pelvavex.student.mvp.presenter.OverYearListPresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OverYearAnalogueFragment extends com.jess.arms.base.BaseFragment<OverYearListPresenter> implements AppConstants, OverYearContract.OverYearView {

    /**
     * Neither constant is read in this class; type holds whatever value setData received.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Container around the error and empty views; it is visible only while showCount has received
     * a negative value.
     */
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    /**
     * Sent with every loadList call; it stays 0 unless setData is given a non-null value.
     */
    private int type;

    public static OverYearAnalogueFragment newInstance() {
        OverYearAnalogueFragment weekMockFragment = new OverYearAnalogueFragment();
        return weekMockFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Passes this fragment to OverYearModule as the view, so the injected presenter can call
        // back the view methods below.
        DaggerOverYearAnalogueComponent
                .builder()
                .setAppComponent(appComponent)
                .setServiceModule(new OverYearModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_over_year_analogue, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first page is requested with the refresh flag true; the dialog appears only if the
        // fragment is currently user-visible.
        showLoading();
        mPresenter.loadList(true, type);
    }

    @Override
    public void setData(Object data) {
        if (data != null) {
            // data must be an Integer, because the unboxing cast throws for any other type; null
            // leaves type unchanged.
            type = (int) data;
        }
    }

    @Override
    public void showLoading() {
        // Fragments that are not on screen, such as hidden pager pages, load without covering the
        // screen with a dialog.
        if (getUserVisibleHint()) {
            LoadingDialog.show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(getActivity());
        // Stops the pull-to-refresh header after a 5 ms delay, so one hideLoading ends whichever
        // indicator started the load.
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
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The refresh listener is installed only here, so pull and load-more gestures do nothing
        // until the presenter has supplied an adapter.
        setRefreshListener();
    }

    @Override
    public void finishLoadMore() {
        mSwipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Finishes load-more as successful after 5 ms; passing true tells the layout that there
        // are no further pages to load.
        mSwipeRefreshLayout.finishLoadmore(5, true, noMoreData);
    }

    private void setRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // false requests the next page; onRefresh below passes true to start again from
                // the first page.
                mPresenter.loadList(false, type);
            }
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadList(true, type);
            }
        });
    }
    @Override
    public void showCount(int count) {
        // Negative counts are status codes. -1 shows the error view, -2 shows the empty view, and
        // any other negative value shows the container with both hidden. Zero or above hides the
        // container. For example, showCount(-2) makes the container and the empty view visible and
        // hides the error view.
        viewLoadStatus.setVisibility(count < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (count) {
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

    @OnClick({R.id.view_load_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_load_error: {
                // Hides the status views before reloading; the presenter's next showCount decides
                // what appears after the request.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                mPresenter.loadList(true, type);
                break;
            }
        }
    }

    /**
     * Handled on the main thread. Only events with extraInt1 equal to 4 count: "暂存" removes an
     * item, "交卷" adds one, and any other label is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels labels) {
        if (labels.extraInt1 == 4) {
            if ("暂存".equals(labels.label)) {
                // mRecyclerView is null before binding and after unbind, so events that arrive
                // while there is no view are dropped.
                if (mRecyclerView != null) {
                    mPresenter.removeItemListener(labels);
                }
            } else if ("交卷".equals(labels.label)) {
                if (mRecyclerView != null) {
                    mPresenter.addItemListener(labels);
                }
            }
        }
    }

}
