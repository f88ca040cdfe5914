/*
 * Shows the user's collection list in a pull-to-refresh list backed by CollectionPresenter. The
 * fragment is its own refresh listener: initData registers it and starts a refresh, and each
 * refresh asks the presenter to fetch with true. The presenter answers through
 * setCollectionAdapter, setCollectionTab and hideLoading. An event-bus subscriber also fetches
 * again when an ExerciseActionLabels event carries one specific label.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.CollectionExamFragmentComponent;
import com.pelvavex.student.di.module.RankModule;
import com.pelvavex.student.mvp.contract.CollectionContract;
import com.pelvavex.student.mvp.presenter.CollectionPresenter;
import com.pelvavex.student.mvp.ui.view.animator.ListItemAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CollectionExamFragment extends BaseFragment<CollectionPresenter> implements CollectionContract.CollectionView, OnRefreshListener {

    @BindView(R.id.listRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;


    public static CollectionExamFragment newInstance() {
        return new CollectionExamFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a RankModule wrapping this view and injects mPresenter, which
        // onRefresh and the subscriber dereference.
        CollectionExamFragmentComponent.builder()
                .appComponent(appComponent)
                .collectionExamFragmentModule(new RankModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_exam, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers this fragment as the listener, so onRefresh below receives the layout's callback.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The listener is set first so that this initial refresh reaches onRefresh.
        mSwipeRefreshLayout.autoRefresh();
    }

    /**
     * Only onRefresh is implemented, and every call fetches with true.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchCollections(true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation after a 5 ms delay.
        mSwipeRefreshLayout.finishRefresh(5);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Context provideContext() {
        return getActivity();
    }

    @Override
    public void setCollectionAdapter(RecyclerView.Adapter adapter) {
        // The layout manager and the ListItemAnimator are replaced along with each new adapter.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
    }

    @Override
    public void setCollectionTab(int tabIndex) {
        // Both child views are reset first. An index of -2 shows the empty view and -1 shows the
        // error view. Any other negative index shows the overlay alone, and zero or above hides
        // it.
        viewLoadStatus.setVisibility(tabIndex < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (tabIndex){
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only the error view is wired here, so a tap on the empty view does not retry.
     */
    @OnClick({R.id.view_load_error})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.view_load_error:
                // A retry runs only when the layout is idle, so a tap during a refresh cannot
                // stack another request.
                if(mSwipeRefreshLayout.getState().equals(RefreshState.None)){
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, so the fetch can lead straight to view
     * updates. It calls the presenter directly, without the refresh animation or the idle check
     * used by a retry tap.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void collectComplete(ExerciseActionLabels event) {
        // Placing the literal first keeps the comparison from throwing when event.label is null.
        if ("收藏或取消收藏".equals(event.label)) {
            mPresenter.fetchCollections(true);
        }
    }
}
