/*
 * Shows a swipe-to-refresh list whose loading is driven by an EmptyPresenter, with an injected
 * divider between rows. initData registers this activity as the refresh listener and starts the
 * first refresh, and later pulls call the same presenter refresh. setLoader receives a
 * DefaultAdapter, sets the layout, adds the divider and opens another CourseItemActivity when a
 * row is tapped. Loading is shown with the SwipeRefreshLayout's own spinner rather than a dialog.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerCourseItemComponent;
import com.pelvavex.student.di.module.ScoreModule;
import com.pelvavex.student.mvp.contract.ExamContract2;
import com.pelvavex.student.mvp.model.entity.ClassRoomEntity;
import com.pelvavex.student.mvp.presenter.EmptyPresenter;
import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class CourseItemActivity extends BaseActivity<EmptyPresenter> implements SwipeRefreshLayout.OnRefreshListener, ExamContract2.ExamView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    DividerItemDecoration itemDecoration;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseItemComponent
                .builder()
                .appComponent(appComponent)
                .courseItemModule(new ScoreModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load is started directly rather than through the spinner. The indicator
        // therefore appears only through showLoading or a user pull.
        mPresenter.refresh();
    }

    @Override
    public void showLoading() {
        // show the refresh indicator on the main thread
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    /**
     * Unlike showLoading(), this calls setRefreshing directly, so it must run on the main thread.
     */
    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    public BaseActivity provideHost() {
        return this;
    }

    @Override
    public void setLoader(DefaultAdapter loader) {
        mRecyclerView.setAdapter(loader);
        // configRecyclerView installs the linear layout manager, and the injected divider is added
        // after it; each call to setLoader adds the decoration again.
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(provideHost()));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The data argument is cast to ClassRoomEntity, so the adapter's items must be of that
        // type or a click throws ClassCastException.
        loader.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                ClassRoomEntity classRoomEntity = (ClassRoomEntity) data;
                ArmsUtils.startActivity(provideHost(), CourseItemActivity.class);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull gesture reuses the same presenter refresh that initData starts.
        mPresenter.refresh();
    }
}
