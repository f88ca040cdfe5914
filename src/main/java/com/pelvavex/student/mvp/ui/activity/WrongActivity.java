/*
 * Shows a refreshable list whose adapter comes from ErrorListPresenter2, titled as a
 * wrong-question book or as weak-point practice depending on the launch intent. The ErrorView
 * callbacks below set the adapter, switch the refresh spinner and choose between the list, the
 * load-error view and the empty-data view. Pull-to-refresh, tapping the error view and a matching
 * event-bus label each request a fresh load.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.component.WrongActivityComponent;
import com.pelvavex.student.di.module.ErrorModule2;
import com.pelvavex.student.mvp.contract.ErrorContract2;
import com.pelvavex.student.mvp.presenter.ErrorListPresenter2;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 错题本、弱项提升显示界面
 */
public class WrongActivity extends com.jess.arms.base.BaseActivity<ErrorListPresenter2>
        implements SwipeRefreshLayout.OnRefreshListener, ErrorContract2.ErrorView {
    /**
     * These are the values of the "intent_enter_type" extra read in initData; only TYPE_WEAK_POINT
     * changes the outcome there.
     */
    public final static int TYPE_WRONG_BOOK = 1;
    public final static int TYPE_WEAK_POINT = 2;

    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleBar;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    /**
     * This builds the component with an ErrorModule2 for this activity and injects it; initData
     * dereferences mPresenter, so the injection must already be done by then.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        WrongActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ErrorModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_wrong;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the extra is missing, the default is TYPE_WRONG_BOOK. For example, 2 gives the
        // weak-point title, while 1, 7 or no extra give the wrong-book title; this value only
        // picks the title.
        int intExtra = intent.getIntExtra("intent_enter_type", TYPE_WRONG_BOOK);

        if (intExtra == TYPE_WEAK_POINT) {
            mTitleBar.setTitleText("弱项提升");
        } else {
            mTitleBar.setTitleText("错题本");
        }

        // The status container starts hidden, so neither the error view nor the empty view shows
        // before the first result.
        viewLoadStatus.setVisibility(View.GONE);


        mPresenter.loadErrors(true);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void showLoading() {
        // Observing on the main thread lets a background caller switch the spinner on; the emitted
        // 1 is ignored, and the change may land after this method returns.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Like hideLoading(), this always stops the spinner, so a failed load never leaves it running.
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected; the text itself is not displayed anywhere in this class.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        mSwipeRefreshLayout.setRefreshing(false);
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
    public Context provideContext() {
        return this;
    }


    @Override
    public void setErrorAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        // Each call installs a fresh LinearLayoutManager and SlideInDownAnimator.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInDownAnimator());
        // These calls must follow setItemAnimator or they would tune the previous animator; add,
        // remove, change and move each last 100 ms.
        mRecyclerView.getItemAnimator().setAddDuration(100);
        mRecyclerView.getItemAnimator().setRemoveDuration(100);
        mRecyclerView.getItemAnimator().setChangeDuration(100);
        mRecyclerView.getItemAnimator().setMoveDuration(100);
    }

    @Override
    public void showErrorState(boolean hasData, int netState) {
        // For example, hasData false with -2 shows the container and the empty view, while hasData
        // true with -1 makes the error view visible inside a container that stays gone.
        viewLoadStatus.setVisibility(hasData ? View.GONE : View.VISIBLE);

        // Both children are reset first, so only the one picked by netState stays visible; any
        // value other than 0, -1 or -2 leaves both hidden.
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);

        switch (netState) {
            case 0: //正常情况
                break;
            case -1://加载失败
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2://暂无数据
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onRefresh() {
        mPresenter.loadErrors(true);
    }

    @OnClick({R.id.view_load_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_load_error:
                // Both views are hidden before the retry, so the old error does not stay on screen
                // while the reload runs.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadErrors(true);
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void deleteErrorComplete(ExerciseActionLabels labels) {
        // This runs on the main thread for each ExerciseActionLabels posted. Only the delete label
        // reloads, and putting the literal first keeps a null label from throwing.
        if ("删除错题".equals(labels.label))
            mPresenter.loadErrors(true);
    }

}
