/*
 * Runs the home message screen: a list wrapped with a header of three icons, each carrying a count
 * badge, plus pull-down refresh. The presenter supplies the adapter through setAdapter, which
 * builds the header and badges, and then supplies counts through showDefaultList, so setAdapter
 * has to come first. Pull-downs and matching event-bus messages ask the presenter for fresh data.
 * cachedEntity is handed to the presenter on first display, and an event can clear it.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.component.DaggerHIFragmentComponent;
import com.pelvavex.student.di.module.HiModule;
import com.pelvavex.student.mvp.contract.HiContract;
import com.pelvavex.student.mvp.model.entity.HiEntity;
import com.pelvavex.student.mvp.presenter.HiPresenter;
import com.pelvavex.student.mvp.ui.activity.HIMessageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Hi首页
 */
public class HIFragment extends BaseFragment<HiPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, HiContract.HiView, q.rorbin.badgeview.Badge.OnDragStateChangedListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    public static HIFragment newInstance() {
        return new HIFragment();
    }

    /**
     * Created once by setupHeader and held so later notifications reach the wrapper that the list
     * actually displays.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAdapter;

    View headerView;
    View examIcon, guideIcon, notifyIcon;

    private q.rorbin.badgeview.Badge examBadge, guideBadge, notifyBadge;

    /**
     * Static, so it outlives this fragment and is shared by every instance; initData passes it to
     * the presenter, and a clear event sets it to null.
     */
    public static HiEntity cachedEntity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHIFragmentComponent.builder()
                .appComponent(appComponent)
                .module(new HiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hi, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupRefresh();
        // Refresh is wired first, so a pull-down during the first display already reaches the
        // presenter.
        mPresenter.showHome(cachedEntity);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check skips the call when no view is bound; 5 is passed as the delay in
        // milliseconds before the refresh animation ends.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh(5);
        }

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

    }


    @Override
    public Activity currentActivity() {
        return getActivity();
    }


    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        setupHeader(adapter);
        // The list shows the header wrapper rather than the presenter's adapter, so the header row
        // sits above the items.
        mRecyclerView.setAdapter(headerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showDefaultList(List<HiEntity.DefaultListEntity> list) {
        // All three counts are reset first, so a type missing from the list shows zero. Types 1, 2
        // and 3 go to the exam, guide and notify badges. Other types are ignored, and a repeated
        // type keeps its last number. For example, [{type 2, number 5}] gives 0, 5, 0. The badges
        // exist only after setAdapter has run.
        examBadge.setBadgeNumber(0);
        guideBadge.setBadgeNumber(0);
        notifyBadge.setBadgeNumber(0);
        for (HiEntity.DefaultListEntity defaultListEntity : list) {
            if (defaultListEntity.type == 1) {
                examBadge.setBadgeNumber(defaultListEntity.number);
            } else if (defaultListEntity.type == 2) {
                guideBadge.setBadgeNumber(defaultListEntity.number);
            } else if (defaultListEntity.type == 3) {
                notifyBadge.setBadgeNumber(defaultListEntity.number);
            }
        }

        headerAdapter.notifyDataSetChanged();
    }

    private void setupRefresh() {
        // Load-more is switched off, so only the refresh callback below takes effect.
        mSwipeRefreshLayout.setEnableLoadmore(false);
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.requestHomeData();
            }
        });
    }

    private void setupHeader(RecyclerView.Adapter adapter) {
        // The body runs only once; later calls keep the first wrapper and ignore the adapter
        // passed in.
        if (headerAdapter == null) {
            headerAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(adapter);
            headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_hi_list, null);
            examIcon = headerView.findViewById(R.id.iv_exam);
            guideIcon = headerView.findViewById(R.id.iv_guide);
            notifyIcon = headerView.findViewById(R.id.iv_notify);
            // Each badge sits at the top end of its icon, and the true flags mark the offsets,
            // padding and text size as density-independent values.
            examBadge = new q.rorbin.badgeview.QBadgeView(getActivity()).setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(examIcon).setGravityOffset(4.0F, 7.0F, true).setBadgePadding(4.0F, true).setBadgeTextSize(10.0F, true);
            guideBadge = new q.rorbin.badgeview.QBadgeView(getActivity()).setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(guideIcon).setGravityOffset(4.0F, 7.0F, true).setBadgePadding(4.0F, true).setBadgeTextSize(10.0F, true);
            notifyBadge = new q.rorbin.badgeview.QBadgeView(getActivity()).setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(notifyIcon).setGravityOffset(4.0F, 7.0F, true).setBadgePadding(4.0F, true).setBadgeTextSize(10.0F, true);
            headerView.findViewById(R.id.ll_exam).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1, 2 and 3 are the same type numbers that showDefaultList uses for the exam,
                    // guide and notify badges.
                    HIMessageListActivity.start(mActivity, 1);
                }
            });
            headerView.findViewById(R.id.ll_guide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HIMessageListActivity.start(mActivity, 2);
                }
            });
            headerView.findViewById(R.id.ll_notify).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HIMessageListActivity.start(mActivity, 3);
                }
            });

            headerAdapter.addHeaderView(headerView);
        }

    }

    @Override
    public void showRefresh(boolean isShow) {

    }

    @Override
    public void onRefresh() {
        // Same request as the pull-down handler set in setupRefresh.
        mPresenter.requestHomeData();
    }

    @Override
    public void onDragStateChanged(int dragState, q.rorbin.badgeview.Badge badge, View targetView) {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void getHIMessageComplete(HomeRefreshLabels labels) {
        // Three cases by message text: one requests fresh data, one clears the shared cache and
        // reloads, and any other message redraws from the cache.
        if ("重新刷新HI首页消息".equals(labels.message)) {
            mPresenter.requestHomeData();
        } else if ("清空并重新刷新HI首页消息".equals(labels.message)) {
            // Clearing the static field also means any later instance starts its first display
            // with null.
            cachedEntity = null;
            // Without a view (the tab was never opened) the first display loads afresh instead.
            if (mRecyclerView != null) {
                mPresenter.reload();
            }
        } else {
            // The null check skips the redraw when this fragment has no view to show it in.
            if (mRecyclerView != null) {
                mPresenter.showHome(cachedEntity);
            }

        }

    }
}
