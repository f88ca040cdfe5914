/*
 * Screen that lists either study grades or study progress, chosen by an int extra, in a
 * pull-to-refresh list. The presenter loads through loadGrades and then calls back into the view.
 * setNoticeAdapter hands over the list adapter and enables refreshing. setNoticeSelection reports
 * the load state with a code that drives the error and empty overlays. Pulling down, or tapping
 * the error view, runs the same load again with the same type.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.app.Activity;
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
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerStudyGradeComponent;
import com.pelvavex.student.di.module.NoticeListModule;
import com.pelvavex.student.mvp.contract.NoticeListContract;
import com.pelvavex.student.mvp.presenter.StudyGradePresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StudyGradeActivity extends com.jess.arms.base.BaseActivity<StudyGradePresenter> implements SwipeRefreshLayout.OnRefreshListener, NoticeListContract.NoticeListView {

    /** 成绩*/
    public static final int TYPE_GRADE = 0x1;
    /** 进度*/
    public static final int TYPE_PROGRESS = 0x2;

    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    /** 数据状态*/
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    /** 数据错误*/
    @BindView(R.id.view_load_error)
    View viewLoadError;
    /** 数据为空*/
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    /**
     * Read once from the intent in initData and reused by every reload.
     */
    private int enterType;

    /**
     * Stores the type under the same key that initData reads.
     */
    public static void launch(Activity activity, int enterType) {
        Intent intent = new Intent(activity, StudyGradeActivity.class);
        intent.putExtra("intent_enter_type", enterType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerStudyGradeComponent
                .builder()
                .appComponent(appComponent)
                .studyGradeModule(new NoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_study_grade;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to TYPE_GRADE. Only TYPE_GRADE gets the first title;
        // TYPE_PROGRESS and any other value, e.g. 5, get the second one and are still passed to
        // the presenter unchanged.
        enterType = getIntent().getIntExtra("intent_enter_type", TYPE_GRADE);
        if (TYPE_GRADE == enterType) {
            mCommonTB.setTitleText("\u5b66\u4e60\u6210\u7ee9");
        } else {
            mCommonTB.setTitleText("\u5b66\u4e60\u8fdb\u5ea6");
        }
        mPresenter.loadGrades(enterType, true);
    }

    @Override
    public void showLoading() {
        // 切到主线程显示刷新
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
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
    public void setNoticeAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The refresh listener is attached only here, so pull-to-refresh does nothing until the
        // presenter has supplied an adapter.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setNoticeSelection(int position) {
        // Negative codes show the status container, and zero or positive codes hide it; both
        // overlays are then hidden before the switch shows at most one. For example, -1 leaves the
        // container and the error view visible, and -2 the container and the empty view. A code of
        // 1 hides the container and also stops the refresh spinner.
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
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * 错误视图重新刷新
     */
    @OnClick(R.id.view_load_error)
    public void onClick(View view)  {
        // Only the error view is wired to this method; it hides the overlay before reloading so
        // the list shows during the load.
        switch (view.getId()){
            case R.id.view_load_error:
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadGrades(enterType, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Uses the same arguments as the first load in initData.
        mPresenter.loadGrades(enterType, true);
    }
}
