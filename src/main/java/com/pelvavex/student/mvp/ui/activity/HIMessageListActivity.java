/*
 * Shows a paged message list for the type given in the "type" extra, which defaults to 1 and is
 * reused by every later load. initData shows the loading dialog and asks the presenter for the
 * list with true. Refresh and error retry also pass true, while load-more passes false. The
 * presenter answers through setAdapter, which also installs the pull handlers, and through
 * showPage, setNoMoreData and hideLoading.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerHIMessageListActivityComponent;
import com.pelvavex.student.di.module.HiMessageModule;
import com.pelvavex.student.mvp.contract.HiMessageContract;
import com.pelvavex.student.mvp.presenter.HiMessagePresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>Description  [消息列表 ] </p>
 */
public class HIMessageListActivity extends com.jess.arms.base.BaseActivity<HiMessagePresenter> implements HiMessageContract.HiMessageView {

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resultLayout) View viewLoadStatus;
    @BindView(R.id.view_load_error) View viewLoadError;
    @BindView(R.id.view_empty_data) View viewEmptyData;

    /**
     * Read once in initData and passed to every loadMessages call.
     */
    private int type;

    /**
     * Stores type under the same "type" key that initData reads.
     */
    public static void start(Activity activity , int type) {
        Intent it = new Intent(activity , HIMessageListActivity.class);
        it.putExtra("type" , type);
        com.jess.arms.utils.ArmsUtils.startActivity(it);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerHIMessageListActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(new HiMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_himessage_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 1 when the launching intent carries no type.
        type  = getIntent().getIntExtra("type" , 1);

        //获取消息列表
        showLoading();
        // The dialog is shown before the first request, and hideLoading later closes it together
        // with the pull indicators.
        mPresenter.loadMessages(true, type);

    }


    /**
     * Called from setAdapter, so pull gestures do nothing until the first load delivers an
     * adapter; a later call replaces the listener.
     */
    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                // Load-more passes false, while onRefresh below passes true, as initData does.
                mPresenter.loadMessages(false, type);

            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadMessages(true, type);
            }
        });


    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
        // Both indicators are finished after 5 ms, so whichever gesture started the request stops
        // animating.
        mSwipeRefreshLayout.finishRefresh(5);
        // The last argument is the flag that setNoMoreData passes through, so each hideLoading
        // marks the list as having no more data.
        mSwipeRefreshLayout.finishLoadmore(5, true, true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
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
    public Activity currentActivity() {
        // Gives the presenter this activity as its context.
        return this;
    }


    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        initRefresh();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // The presenter's flag is passed as the third argument, so false keeps load-more
        // available.
        mSwipeRefreshLayout.finishLoadmore(5, true, noMoreData);
    }

    @Override
    public void showPage(int result) {

        // -1 shows the error panel and -2 the empty panel, each with the result layout; zero or
        // above hides all three.
        viewLoadStatus.setVisibility(result < 0? View.VISIBLE :View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);

        switch (result) {
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.view_load_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_load_error:
                // Hides the overlays and shows the dialog again before reloading the same type
                // from the start.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                showLoading();
                mPresenter.loadMessages(true, type);
                break;
        }
    }

}
