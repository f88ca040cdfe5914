/*
 * Screen that shows a study report, either grades or progress per the "type" extra, in a
 * SmartRefreshLayout with load-more turned off. Opening the screen starts an automatic refresh
 * whose callback asks the presenter for reports. The presenter answers through setReportAdapter,
 * through setReportPage with a state code, and through hideLoading or refreshStudyReport to end
 * the spinner. Tapping the error or empty view refreshes again. An event bus subscription forwards
 * a matching answer-submit event to the presenter.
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
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerStudyReportComponent;
import com.pelvavex.student.di.module.QuaternaryModule;
import com.pelvavex.student.mvp.contract.StudyReportContract;
import com.pelvavex.student.mvp.presenter.StudyReportPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class StudyReportActivity extends com.jess.arms.base.BaseActivity<StudyReportPresenter> implements StudyReportContract.StudyReportView {

    public static final int TYPE_GRADE = 0x1;//成绩
    public static final int TYPE_PROGRESS = 0x2;//进度

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.contentRV)
    RecyclerView mRecyclerView;

    //数据状态
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    ResultInfoLayout viewEmptyData;

    /**
     * Defaults to TYPE_GRADE and is replaced by the intent extra in initData; the refresh callback
     * reads it on every reload.
     */
    public int reportType = TYPE_GRADE;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerStudyReportComponent.builder()
                .appComponent(appComponent)
                .studyReportModule(new QuaternaryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_study_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra means TYPE_GRADE. Only TYPE_PROGRESS gets the first title; TYPE_GRADE or
        // any other value gets the second.
        reportType = getIntent().getIntExtra("type", TYPE_GRADE);
        if (TYPE_PROGRESS == reportType) {
            mCommonTB.setTitleText("\u5b66\u4e60\u8fdb\u5ea6");
        } else {
            mCommonTB.setTitleText("\u5b66\u4e60\u6210\u7ee9");
        }

        // Sets the text of the empty view, which is also a tap-to-refresh target in onClickView.
        viewEmptyData.setContent("\u6682\u65e0\u6570\u636e\uff0c\u70b9\u51fb\u5237\u65b0");

        // initRefresh must come first: autoRefresh fires the onRefresh callback, and without the
        // listener the first load would not start.
        initRefresh();
        mSwipeRefreshLayout.autoRefresh();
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
    public void refreshStudyReport() {
        // Ends a load-more after 5 ms, marked as successful with no more data to load.
        mSwipeRefreshLayout.finishLoadmore(5, true, true);
    }

    /**
     * 初始化刷新控制
     */
    private void initRefresh() {
        mSwipeRefreshLayout.setEnableLoadmore(false);
        // Only the onRefresh callback reloads, and onLoadmore is left empty. Each reload passes true and the
        // current reportType.
        mSwipeRefreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) { }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadReports(true, reportType);
            }
        });
    }

    @Override
    public void setReportAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setReportPage(int position) {
        // Same codes as the grade screen but without the spinner case. Negative values show the
        // container: -1 together with the error view, and -2 together with the empty view. Any
        // other value hides the container and both views.
        viewLoadStatus.setVisibility(position < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (position) {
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

    /**
     * 错误刷新
     */
    @OnClick({R.id.view_load_error, R.id.view_empty_data})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Both status views share the same handling.
            case R.id.view_empty_data:
            case R.id.view_load_error:
                // Only an idle layout starts a new refresh, so taps during a running refresh or
                // its closing animation do not start a second load.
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

    /** 作答交卷后处理*/
    @Subscriber(mode=ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels event) {
        // Reacts only to events whose extraInt1 is 8 and whose label equals one fixed string. The
        // mRecyclerView check skips events that arrive after unbind has cleared the view fields.
        if (event.extraInt1 == 8) {
            if ("\u4ea4\u5377".equals(event.label) && mRecyclerView != null) {
                mPresenter.removeListener(event);
            }
        }
    }
}
