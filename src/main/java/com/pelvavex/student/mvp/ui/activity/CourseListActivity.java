/*
 * Shows a paged course list loaded by VideoListPresenter.loadVideos, keyed by an entry type and a
 * content key taken from the launching Intent. initData reads the extras, sets the title,
 * registers refresh and load-more callbacks and starts an automatic refresh, so the first load
 * goes through the same onRefresh path as a pull. The presenter answers through setVideoAdapter,
 * through setVideoTab for empty or error states, and through the calls that end refresh or
 * load-more. Tapping the empty or error view retries only when the layout is idle.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerCourseListComponent;
import com.pelvavex.student.di.module.RecordModule;
import com.pelvavex.student.mvp.contract.VideoListContract;
import com.pelvavex.student.mvp.presenter.VideoListPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class CourseListActivity extends BaseActivity<VideoListPresenter> implements VideoListContract.VideoListView {

    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleBar;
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

    /**
     * Values for the "intent_enter_type" extra. DEFAULT is also the fallback when the extra is
     * missing.
     */
    public static final int ENTER_TYPE_DEFAULT = 0;

    public static final int ENTER_TYPE_ALTERNATE = 1;

    private int enterType = ENTER_TYPE_DEFAULT; //0是默认进入
    private String title;
    /**
     * null when the launching Intent has no "intent_content_key" extra; it is passed unchanged to
     * every loadVideos call.
     */
    private String contentKey;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseListComponent
                .builder()
                .appComponent(appComponent)
                .courseListModule(new RecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contentKey = getIntent().getStringExtra("intent_content_key");
        enterType = getIntent().getIntExtra("intent_enter_type",ENTER_TYPE_DEFAULT);
        String titleCenter;
        // A missing or empty "intent_title_key" falls back to the fixed default title; otherwise
        // the extra is used as it is.
        if(TextUtils.isEmpty(getIntent().getStringExtra("intent_title_key"))){
            titleCenter = "课程列表";
        }else {
            titleCenter = getIntent().getStringExtra("intent_title_key");
        }
        title = titleCenter;
        mTitleBar.setCenterTitle(titleCenter);
        // The two callbacks differ only in the first argument to loadVideos: onRefresh passes true and onLoadmore
        // passes false.
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadVideos(true, enterType, contentKey);
            }

            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadVideos(false, enterType, contentKey);
            }
        });
        // autoRefresh animates the header and fires onRefresh, so the first page is loaded through
        // loadVideos(true, ...) without a separate call here.
        mSwipeRefreshLayout.autoRefresh();

    }

    /**
     * showLoading() does nothing here, unlike the screens that show a loading dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends only the refresh animation, after 5 ms. Load-more is closed by refreshVideos or
        // setVideoRefreshable instead.
        mSwipeRefreshLayout.finishRefresh(5);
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
    public void setVideoAdapter(RecyclerView.Adapter videoAdapter) {
        mRecyclerView.setAdapter(videoAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setVideoTab(int position) {
        // negative states: -2 no data, -1 load error
        viewLoadStatus.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (position) {
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshVideos() {
        // Ends load-more after 5 ms as successful, with true as the third argument.
        mSwipeRefreshLayout.finishLoadmore(5,true,true);
    }

    @Override
    public void setVideoRefreshable(boolean refreshable) {
        // Same call as refreshVideos, except that the caller's refreshable flag is passed as the
        // third argument.
        mSwipeRefreshLayout.finishLoadmore(5, true, refreshable);
    }

    @OnClick({R.id.view_load_error, R.id.view_empty_data})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.view_load_error:
            case R.id.view_empty_data:
                // Retries only while the layout is in RefreshState.None, so a tap during a running
                // refresh or load-more is ignored instead of starting a second request.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    // Hiding the container is enough to hide whichever child was showing.
                    // autoRefresh then runs onRefresh again with the same enterType and
                    // contentKey.
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
        }
    }
}
