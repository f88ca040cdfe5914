/*
 * Shows one page of classroom entries in a pull-to-refresh list, driven by ClassRoomPresenter
 * through the ClassRoomContract2.ClassRoomView callbacks. The host passes an ExclusiveTitleEntity
 * through setData, and initData forwards it to the presenter. Refresh and load-more gestures ask
 * the presenter for rooms. The presenter answers by installing the list adapter with
 * setRoomAdapter, by choosing the empty or error state with setRoomTab, and by ending the gesture
 * with hideLoading, finishLoadMore or setNoMoreData. The first load waits until the page is
 * visible to the user, so a page that is never shown makes no request.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.pelvavex.student.component.DaggerClassRoomItemFragmentComponent;
import com.pelvavex.student.di.module.PaperModule;
import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.presenter.ClassRoomPresenter;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassRoomItemFragment extends BaseFragment<ClassRoomPresenter> implements ClassRoomContract2.ClassRoomView {

    /**
     * Only setData assigns this field, and only initData forwards it to the presenter. setData
     * must therefore run before initData for the presenter to get a non-null title. A setData call
     * made after initData changes this field alone.
     */
    private ExclusiveTitleEntity exclusiveTitleEntity;


    /**
     * Overlay that holds the error and empty views. It is visible whenever setRoomTab gets a
     * negative index, and it is hidden before each automatic refresh.
     */
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    ResultInfoLayout viewEmptyData;


    @BindView(R.id.contentRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * No title is set here; it arrives later through setData.
     */
    public static ClassRoomItemFragment newInstance() {
        return new ClassRoomItemFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // mPresenter stays null until this injection runs, and both initData and the refresh
        // listener dereference it.
        DaggerClassRoomItemFragmentComponent.newBuilder()
                .setAppComponent(appComponent)
                .setActivityModule(new PaperModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_room_item, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is handed over before any request, so the presenter already has it when the
        // first refresh fires.
        mPresenter.setExclusiveTitle(exclusiveTitleEntity);
        initRefreshLayout();
        // This covers a page that is already visible when its views are bound. The refresh started
        // here calls onRefresh, which calls requestClassRooms(true).
        if(getUserVisibleHint() ){
            viewLoadStatus.setVisibility(View.GONE);
            mSwipeRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the views are bound, while mRecyclerView is still null;
        // initData handles that case instead. Reloading only when there is no adapter means
        // returning to a page that already shows data does not fetch it again.
        if(isVisibleToUser && mRecyclerView != null) {
            if(mRecyclerView.getAdapter() == null) {
                viewLoadStatus.setVisibility(View.GONE);
                mSwipeRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        this.exclusiveTitleEntity = (ExclusiveTitleEntity) data;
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
    public FragmentActivity provideActivity() {
        return getActivity();
    }

    @Override
    public void finishLoadMore() {
        mSwipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Ends load-more after 5 ms with success set to true. When noMoreData is true, the layout
        // marks the list as fully loaded and stops offering load-more.
        mSwipeRefreshLayout.finishLoadmore(5,true,noMoreData);
    }

    private void initRefreshLayout() {
        // onLoadmore requests with false and onRefresh requests with true. The presenter tells the two requests
        // apart only by that flag.
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestClassRooms(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestClassRooms(true);
            }
        });
    }

    @Override
    public void setRoomAdapter(RecyclerView.Adapter adapter) {
        // The layout manager is replaced with each new adapter, which gives a vertical list.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setRoomTab(int tabIndex) {
        // Both child views are reset first so that at most one is visible. An index of -2 shows
        // the empty view and -1 shows the error view. Any other negative index shows the overlay
        // with both children hidden, and zero or above hides the overlay.
        viewLoadStatus.setVisibility(tabIndex < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (tabIndex) {
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.view_load_error,R.id.view_empty_data})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.view_load_error:
            case R.id.view_empty_data:
                // A retry runs only when the layout is idle, so a tap during a refresh or
                // load-more cannot start a second request. autoRefresh then goes through onRefresh
                // like a pull gesture.
                if(mSwipeRefreshLayout.getState().equals(RefreshState.None)){
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }
}
