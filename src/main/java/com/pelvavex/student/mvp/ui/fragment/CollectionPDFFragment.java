/*
 * Shows a pull-to-refresh list of collected PDF items along with its load state, and acts as the
 * view for a presenter that it only ever asks to loadList. The presenter hands back a ready
 * adapter through setCollectionDetailAdapter, moves the spinner through showLoading and
 * hideLoading, reports state through setCollectionDetailTab, and opens an item through
 * showCollectionResult. A reload starts on first display, on a pull-down, on a tap on the error
 * view, or on a matching event-bus label.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.CollectionPDFFragmentComponent;
import com.pelvavex.student.di.module.WrongModule;
import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import com.pelvavex.student.mvp.presenter.CollectionDetailPresenter;
import com.pelvavex.student.mvp.ui.activity.PDFActivity;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * PDF集合界面
 */
public class CollectionPDFFragment extends BaseFragment<CollectionDetailPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, CollectionDetailContract.CollectionDetailView {

    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.listRV)
    RecyclerView mRecyclerView;

    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    public static CollectionPDFFragment newInstance() {
        return new CollectionPDFFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through a component built with a module that is given this fragment;
        // initData relies on mPresenter already being set.
        CollectionPDFFragmentComponent.builder()
                .appComponent(appComponent)
                .collectionPDFFragmentModule(new WrongModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_pd, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener is set before the first load, so a pull-down during that load already
        // reaches onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter.loadList();
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // The change is posted to the main thread through a one-item stream, so a background
        // caller can show loading. The spinner turns on after this call returns, not inside it.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the snackbar. The spinner is also stopped, so an error
        // message ends a running refresh.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Context provideContext() {
        return getActivity();
    }

    @Override
    public void setCollectionDetailAdapter(RecyclerView.Adapter adapter) {
        // The layout manager and a slide-in animator are set here. getItemAnimator returns the
        // animator just set, so both 80 ms durations apply to it.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInDownAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(80);
        mRecyclerView.getItemAnimator().setRemoveDuration(80);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadList();
    }

    @Override
    public void setCollectionDetailTab(int tab) {
        // Negative tabs are status codes. Both children are reset first, so at most one is
        // visible. Any negative tab shows the container, -1 adds the error view and -2 the empty
        // view, and zero or positive hides it all. For example, -3 shows the container with both
        // children hidden.
        viewLoadStatus.setVisibility(tab < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (tab) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showCollectionResult(String productId, String videoUrl) {
        PDFActivity.start(provideContext(), productId, videoUrl);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void collectComplete(ExerciseActionLabels labels) {
        // Every ExerciseActionLabels event arrives here on the main thread; only this exact label
        // reloads the list.
        if ("收藏或取消收藏".equals(labels.label)) {
            mPresenter.loadList();
        }
    }

    @OnClick({R.id.view_load_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
                // Both views are hidden first, so the error view is gone while loading again.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadList();
                break;
        }
    }

}
