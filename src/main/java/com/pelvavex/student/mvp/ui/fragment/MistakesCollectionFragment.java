/*
 * Shows a pull-to-refresh list of mistake entries whose adapter and data come from
 * ErrorListPresenter. Each refresh, whether from pulling, the automatic first load, tapping the
 * error view, or an EventBus label for a deleted mistake or a submitted paper, calls
 * loadErrorList(true). The presenter then calls back through setAdapter and showState, which
 * switch between the list, a load-error view and an empty-data view.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Context;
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
import com.pelvavex.student.component.DaggerMistakesCollectionComponent;
import com.pelvavex.student.di.module.ErrorModule;
import com.pelvavex.student.mvp.contract.ErrorContract;
import com.pelvavex.student.mvp.presenter.ErrorListPresenter;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.pelvavex.student.mvp.ui.view.animator.ListItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MistakesCollectionFragment extends com.jess.arms.base.BaseFragment<ErrorListPresenter>
        implements ErrorContract.ErrorView, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    ResultInfoLayout viewEmptyData;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static MistakesCollectionFragment newInstance() {
        MistakesCollectionFragment fragment = new MistakesCollectionFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMistakesCollectionComponent
                .builder()
                .appComponent(appComponent)
                .appModule(new ErrorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mistakes_collection, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The automatic refresh calls onRefresh, which starts the first load.
        viewEmptyData.setContent("暂无数据");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation the presenter started.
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
    public Context currentContext() {
        return getActivity();
    }

    /**
     * Sets the layout manager and item animator each time an adapter is supplied, not once.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
    }

    @Override
    public void showState(boolean hasNextPage, int loadState) {
        // The status container is shown only for negative loadState values. -1 shows the error
        // view, and -2 shows the empty-data view. Other negative values show the container with
        // both views hidden, and zero or more hides it.
        viewLoadStatus.setVisibility(loadState < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (loadState) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                return;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.view_load_error})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
                // Retries only when no refresh is running, so taps during a load do not start a
                // second one.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * 删除错题
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void deleteErrorComplete(ExerciseActionLabels event) {
        // Reloads from scratch when the delete-mistake label is posted.
        if ("删除错题".equals(event.label)) {
            mPresenter.loadErrorList(true);
        }
    }

    /**
     * 提交练习
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels event) {
        // A submitted paper can change the mistake list, so it is reloaded on that label too.
        if ("交卷".equals(event.label)) {
            mPresenter.loadErrorList(true);
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        mPresenter.loadErrorList(true);
    }
}
