/*
 * Lists handouts for one sub-course, titled "讲义答案" or "资料" according to the intent_enter_type
 * extra, which defaults to ENTER_TYPE_ANSWER. initData reads the extras, installs the refresh
 * listener and starts an automatic refresh. Every load then goes through that listener to the
 * presenter with the current enterType and subclassId. The presenter answers through setAdapter,
 * showCount and hideLoading. Taps on the error or empty panel start another refresh only while the
 * layout is idle.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerHandoutListActivityComponent;
import com.pelvavex.student.di.module.DiPresenter;
import com.pelvavex.student.mvp.contract.PdfContract;
import com.pelvavex.student.mvp.presenter.HandoutPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * <p>Description  [ 讲义  列表 ] </p>
 */

public class HandoutListActivity extends com.jess.arms.base.BaseActivity<HandoutPresenter> implements PdfContract.PdfView {


    @BindView(R.id.titleCTB)
    CommonTitleBar mTitleCTB;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.contentRV)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout) View viewLoadStatus;
    @BindView(R.id.view_load_error) View viewLoadError;
    @BindView(R.id.view_empty_data) ResultInfoLayout viewEmptyData;


    /**
     * 子课程id
     */
    private long subclassId;
    public static final String SUBCLASS_ID_KEY = "intent_subclassid";
    /**
     * Values of the "intent_enter_type" extra; any value other than ENTER_TYPE_ANSWER, not only
     * ENTER_TYPE_MATERIAL, gets the material title.
     */
    public static final int ENTER_TYPE_MATERIAL = 0;//以资料的方式进入
    public static final int ENTER_TYPE_ANSWER = 1;//以讲义答案的方式进入
    /**
     * Overwritten in initData, so the initial value matters only before that runs.
     */
    private int enterType = ENTER_TYPE_ANSWER;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerHandoutListActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(new DiPresenter(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_handout_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent it = getIntent();
        enterType = it.getIntExtra("intent_enter_type" , ENTER_TYPE_ANSWER);
        if (enterType == ENTER_TYPE_ANSWER) {
            //讲义答案
            mTitleCTB.setTitleText("讲义答案");
        }else {
            //资料
            mTitleCTB.setTitleText("资料");
        }

        // Stays -1 when no sub-course id was passed, and is sent to the presenter as is.
        subclassId = it.getLongExtra(SUBCLASS_ID_KEY  , -1L);
        // The listener must be installed before autoRefresh, or the automatic refresh would never
        // reach loadHandouts.
        initRefresh();
        mSwipeRefreshLayout.autoRefresh();
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                mPresenter.loadHandouts(enterType , subclassId);
            }
        });

    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        // Also ends the refresh animation after 5 ms, because every load on this screen starts
        // from the refresh layout.
        mSwipeRefreshLayout.finishRefresh(5);
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showCount(int count) {
        // -1 shows the error panel and -2 the empty panel, each with the result layout; zero or
        // above hides all three.
        viewLoadStatus.setVisibility(count<0? View.VISIBLE :View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);

        switch (count) {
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



    @OnClick({R.id.view_load_error,R.id.view_empty_data})
    public void onClickView(View v){
        switch (v.getId()) {
            case R.id.view_empty_data:
            case R.id.view_load_error:
                // A retry runs only in RefreshState.None, so a tap during a running refresh does
                // not start a second one; both panels share this path.
                if (mSwipeRefreshLayout.getState().equals(RefreshState.None)) {
                    viewLoadStatus.setVisibility(View.GONE);
                    viewLoadError.setVisibility(View.GONE);
                    mSwipeRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }
}
