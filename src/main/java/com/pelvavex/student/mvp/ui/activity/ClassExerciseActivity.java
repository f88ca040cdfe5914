/*
 * Shows practice exercises for a chosen calendar day. initData registers this activity as the
 * calendar's date listeners, loads exercises for today through the injected ClassExercisePresenter
 * and labels the header with the calendar's current year and month. Selecting a date or tapping
 * the load-error view reloads for the stored currentDate, and the view methods receive the list
 * adapter and a status code that setExerciseTab turns into an error or empty state. An event-bus
 * subscriber passes exercise save and submit events on to the presenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.component.DaggerClassExerciseActivityComponent;
import com.pelvavex.student.di.module.ClassExerciseModule;
import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import com.pelvavex.student.mvp.presenter.ClassExercisePresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import java.util.Date;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ClassExerciseActivity extends BaseActivity<ClassExercisePresenter> implements
        CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener,
        ClassExerciseContract.ClassExerciseView {

    @BindView(R.id.selectDateTV)
    TextView mDateTV;   //日期
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Result area that setExerciseTab shows only for a negative status, holding either the error
     * or the empty message.
     */
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Date last requested; it starts from DateUtils.formatCompactDate of today and is replaced by
     * the selected Calendar's toString, and the error retry reuses it so a retry asks for the same
     * day.
     */
    private String currentDate;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerClassExerciseActivityComponent //如找不到该类，请编译一下项目
            .newBuilder()
            .setAppComponent(appComponent)
            .setActivityModule(new ClassExerciseModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_class_exercise;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listeners are registered before the first load so a later selection triggers
        // reloads.
        mCalendarView.setOnDateChangeListener(this);
        mCalendarView.setOnDateSelectedListener(this);
        currentDate = DateUtils.formatCompactDate(new Date());
        mPresenter.loadExercises(currentDate);
        // The header is year, "年", month, "月" from the calendar's current values, with the month
        // number not padded, so month 3 reads "3月".
        mDateTV.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

    @OnClick({R.id.backIV, R.id.view_load_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.view_load_error:  //加载失败，重新加载
                // The result area and error view are hidden before the retry so the old error is
                // gone while loading; setExerciseTab shows the right state again once the result
                // arrives.
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadExercises(currentDate);
                break;
        }
    }

    @Override
    public void setExerciseAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setExerciseTab(int status) {
        //-1加载失败，-2加载有结果但没有数据，>=0有数据
        viewLoadStatus.setVisibility(status < 0 ? View.VISIBLE : View.GONE);
        // Both children are reset to GONE first so only the one matching the status is shown; a
        // negative status other than -1 or -2 shows the result area with neither child visible.
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (status) {
            case -1:    //加载失败
                viewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2:    //没有数据
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDateChange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onDateSelected( Calendar calendar, boolean isClick ) {
        // The isClick flag is not checked, so every selection, tapped or not, reloads exercises
        // for the new date.
        currentDate = calendar.toString();
        viewLoadStatus.setVisibility(View.GONE);
        viewLoadError.setVisibility(View.GONE);
        mPresenter.loadExercises(currentDate);
        mDateTV.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels labels) {
        // Only events whose extraInt1 is 9 are acted on; "暂存" calls unregisterListener, "交卷" calls
        // registerListener, and any other label is ignored.
        if(labels.extraInt1 == 9) {
            if("暂存".equals(labels.label)) {
                // mRecyclerView is null once the Butter Knife binding has been cleared, so an
                // event arriving after that is skipped instead of reaching the presenter.
                if (mRecyclerView != null) {
                    mPresenter.unregisterListener(labels);
                }
            } else if("交卷".equals(labels.label)) {
                if (mRecyclerView != null) {
                    mPresenter.registerListener(labels);
                }
            }
        }
    }
}
