/*
 * Shows attendance records for one content item on the day picked in a calendar view. The content
 * id comes from the launching intent. Each date selection, a retry tap on the error view, or a
 * result for request 111 asks the presenter to load attendance for that id and day. The presenter
 * fills the list through setAttendanceAdapter and drives the status panes through
 * setAttendanceTab, where negative values mean empty data or a load error.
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

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.component.DaggerAttendanceActivityComponent;
import com.pelvavex.student.di.module.AttendanceModule;
import com.pelvavex.student.mvp.contract.AttendanceContract;
import com.pelvavex.student.mvp.presenter.AttendancePresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.SignSuccessDialog;

/**
 * 考勤
 */
public class AttendanceActivity extends BaseActivity<AttendancePresenter> implements
        CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener,
        AttendanceContract.AttendanceView {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.resultLayout)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;

    /**
     * Content id from the launching intent, or -1 when the extra is absent.
     */
    private long contentId;
    /**
     * The selected day in epoch milliseconds; 0 until a date is first selected.
     */
    private long selectedDate;

    @SuppressWarnings("unused")
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAttendanceActivityComponent
                .builder()
                .setAppComponent(appComponent)
                .setAttendanceModule(new AttendanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_attendance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contentId = getIntent().getLongExtra("intent_content_key", -1);
        mCalendarView.setOnDateChangeListener(this);
        mCalendarView.setOnDateSelectedListener(this);
    }

    @SuppressWarnings("unused")
    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @SuppressWarnings("unused")
    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @SuppressWarnings("unused")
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


    /**
     * Tapping the error view hides the status and error panes and repeats the last request with
     * the same content id and date.
     */
    @OnClick({R.id.view_load_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_load_error:
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadAttendance(contentId, selectedDate);
                break;
        }
    }

    /**
     * Paging through months or years loads nothing; only a date selection does.
     */
    @Override
    public void onDateChange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        // The calendar's text form is parsed with pattern yyyyMMdd and turned into epoch
        // milliseconds for the presenter.
        selectedDate = DateUtils.parseDateOrNow(calendar.toString(), "yyyyMMdd").getTime();
        viewLoadStatus.setVisibility(View.GONE);
        viewLoadError.setVisibility(View.GONE);
        mPresenter.loadAttendance(contentId, selectedDate);
    }

    @Override
    public void setAttendanceAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void setAttendanceTab(int tab) {

        // Any negative tab shows the status layout, with every pane hidden first, then -2 reveals
        // the empty view and -1 the error view. Zero or a positive tab hides the status layout.
        // For example, tab -2 leaves resultLayout and the empty view visible and the error view
        // hidden.
        viewLoadStatus.setVisibility(tab < 0 ? View.VISIBLE : View.GONE);
        viewLoadError.setVisibility(View.GONE);
        viewEmptyData.setVisibility(View.GONE);
        switch (tab) {
            case -2:
                viewEmptyData.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewLoadError.setVisibility(View.VISIBLE);
                break;

        }
    }


    public void handleAddResult(int resultCode, Intent data) {
        // Only result code 1 shows the sign success dialog, with the int extra under
        // intent_content_key (0 when absent) as its handout text.
        if (resultCode == 1) {
            SignSuccessDialog.Builder builder = new SignSuccessDialog.Builder(this);
            builder.setHandout("" + data.getIntExtra("intent_content_key",0));
            builder.create().show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 111 the result is handled first, then the presenter's data is cleared and
        // the current day is loaded again.
        if (requestCode == 111) {
            handleAddResult(resultCode, data);
            mPresenter.clearData();
            mPresenter.loadAttendance(contentId, selectedDate);
        }


    }
}
