/*
 * Shows a paged user list with two ways to trigger loading. The swipe layout's refresh calls
 * loadUsers(true). A scroll listener passes the last visible row through UserActivityConsumer to
 * onLastVisibleItem, which calls loadUsers(false) at the end of the list. The presenter drives the
 * shared state: it hands over the adapter through setRefreshListener, toggles isLoadingMore
 * through requestPermissions and finishRefresh, and controls the swipe spinner through showLoading
 * and hideLoading. Together, the flag and the spinner stop onLastVisibleItem while a page is
 * loading or a refresh is running.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerUserComponent;
import com.pelvavex.student.di.module.DecimalModule;
import com.pelvavex.student.mvp.contract.PermissionContract2;
import com.pelvavex.student.mvp.presenter.UserListPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 用户列表
 * Pages users into a list (UserListPresenter): pull to refresh reloads from the start, scrolling to the
 * last row loads the next page. It gets no extras.
 */
public class UserActivity extends BaseActivity<UserListPresenter> implements PermissionContract2.PermissionView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created before injection; provideRxPermissions returns this field.
     */
    RxPermissions mRxPermissions;
    /**
     * True while a next page is loading (between requestPermissions and finishRefresh).
     */
    boolean isLoadingMore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mRxPermissions = new RxPermissions(this);
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new DecimalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCommonTB.setTitleText("用户");
        mCommonTB.setDelegate(new CommonTitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and calls with dy of 0 are skipped, so only a downward scroll can
                // reach the paging check.
                if (dy <= 0) {
                    return;
                }
                // The cast holds because initData installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Each downward scroll hands the last visible row to UserActivityConsumer.
                Observable.just(layoutManager.findLastVisibleItemPosition())
                        .subscribe(UserActivityConsumer.create(UserActivity.this));
            }
        });
        // Same call as onRefresh, so opening the screen loads the first page.
        mPresenter.loadUsers(true);
    }

    /**
     * Called by UserActivityConsumer with the last visible row.
     */
    static void access$2500(UserActivity activity, Integer lastVisiblePosition) {
        // Static entry point that takes the activity explicitly.
        activity.onLastVisibleItem(lastVisiblePosition);
    }

    /**
     * Loads the next page once the last row is on screen and no page is loading yet.
     */
    void onLastVisibleItem(Integer lastVisiblePosition) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Stops without a request when the position is null, there is no adapter yet, a page is
        // already loading, or the refresh spinner is showing.
        if (lastVisiblePosition == null || adapter == null || isLoadingMore || mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        // Example: with 20 rows, a last visible position of 19 loads the next page and 18 does
        // not. An empty adapter never triggers a load.
        if (adapter.getItemCount() > 0 && lastVisiblePosition >= adapter.getItemCount() - 1) {
            // false asks for the following page instead of a reload from the start.
            mPresenter.loadUsers(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page. onLastVisibleItem stays idle while the spinner shows.
        mPresenter.loadUsers(true);
    }

    @Override
    public RxPermissions provideRxPermissions() {
        return mRxPermissions;
    }

    /**
     * The presenter calls this when a next page starts loading.
     */
    @Override
    public void requestPermissions() {
        // From here until finishRefresh, onLastVisibleItem ignores scrolling.
        isLoadingMore = true;
    }

    /**
     * The presenter hands over its list adapter here.
     */
    @Override
    public void setRefreshListener(DefaultAdapter refresh) {
        // Until this is called, onLastVisibleItem returns early because the list has no adapter.
        mRecyclerView.setAdapter(refresh);
    }

    /**
     * The presenter calls this when a next page has loaded or failed.
     */
    @Override
    public void finishRefresh() {
        // Clears the flag so that the next scroll to the last row can load again.
        isLoadingMore = false;
    }

    /**
     * Pull-to-refresh progress.
     */
    @Override
    public void showLoading() {
        // While this spinner shows, isRefreshing is true and no next page is requested.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
