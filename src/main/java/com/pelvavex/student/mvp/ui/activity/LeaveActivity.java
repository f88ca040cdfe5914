/*
 * A leave-request screen: the user picks a start and end date, then a class slot for each, enters
 * a reason and submits it for the class id passed in the intent. Field edits flow through
 * FieldTextWatcher into the startDate, startTime, endDate and endTime strings. Picking a date asks
 * the presenter for that day's slots, which come back through showImages for the start and
 * showFiles for the end. Picking a time once both ends are filled asks the presenter for the leave
 * length, which arrives through setProgress, lands in mPlaceHolderTV and is parsed into leaveDays.
 * submitLeave checks these values in order and hands a LeaveParamsEntity to the presenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.DaggerLeaveComponent;
import com.pelvavex.student.di.module.ReportModule2;
import com.pelvavex.student.mvp.contract.LeaveContract;
import com.pelvavex.student.mvp.model.entity.LeaveParamsEntity;
import com.pelvavex.student.mvp.presenter.CourseTablePresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.b.CalendarPickerDialog;
import com.pelvavex.student.mvp.ui.view.b.TimePickerDialog;

public class LeaveActivity extends com.jess.arms.base.BaseActivity<CourseTablePresenter> implements LeaveContract.LeaveView {


    /**
     * Created on first use and then reused for both date fields.
     */
    private CalendarPickerDialog datePickerDialog;
    /**
     * Slot labels for the chosen start day, and for the end day in endCourses. null means no
     * answer has come yet, either because no date is picked or because the request is pending. An
     * empty array means the day has no classes.
     */
    private String[] startCourses;
    private String[] endCourses;

    /**
     * Mirrors of the four input fields, kept current by FieldTextWatcher.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;

    /**
     * Sub-class id from the intent, or -1 if absent. It is sent with every slot, hours and submit
     * request and is passed on to the record screen.
     */
    private long classId;
    /**
     * Leave length parsed from mPlaceHolderTV. A value of 0 blocks submission.
     */
    private float leaveDays;


    @BindView(R.id.leaveReasonET)
    TextInputEditText mLeaveReasonET;
    @BindView(R.id.commitBtn)
    Button mCommitBtn;
    @BindView(R.id.startDateTV)
    EditText mStartDateTV;
    @BindView(R.id.titleBarCTB)
    CommonTitleBar mTitleBarCTB;
    @BindView(R.id.startTimeTV)
    EditText mStartTimeTV;
    @BindView(R.id.endTimeTV)
    EditText mEndTimeTV;
    @BindView(R.id.endDateTV)
    EditText mEndDateTV;
    @BindView(R.id.placeHolderTV)
    TextView mPlaceHolderTV;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component with this activity passed to ReportModule2, which is how
        // mPresenter gets supplied.
        DaggerLeaveComponent.builder().appComponent(appComponent).module(new ReportModule2(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_leave;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The right title button opens the leave records for this same class id.
        classId = getIntent().getLongExtra("intent_content_key",-1);
        mTitleBarCTB.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                final Intent intent = new Intent(LeaveActivity.this, LeaveRecordActivity.class);
                intent.putExtra("intent_content_key", classId);
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }

            @Override
            public void onRightExtraClick() {

            }
        });
        // There is one watcher per field, keyed by that field's view id, so afterTextChanged knows
        // which state string to update. The placeholder watcher is the one that turns presenter
        // results into leaveDays.
        mStartDateTV.addTextChangedListener(new FieldTextWatcher(R.id.startDateTV));
        mStartTimeTV.addTextChangedListener(new FieldTextWatcher(R.id.startTimeTV));
        mEndDateTV.addTextChangedListener(new FieldTextWatcher(R.id.endDateTV));
        mEndTimeTV.addTextChangedListener(new FieldTextWatcher(R.id.endTimeTV));
        mPlaceHolderTV.addTextChangedListener(new FieldTextWatcher(R.id.placeHolderTV));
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

    @OnClick({R.id.startDateTV, R.id.endDateTV, R.id.startTimeTV, R.id.endTimeTV, R.id.startDateRL, R.id.endDateRL, R.id.startTimeRL, R.id.endTimeRL,R.id.commitBtn})
    public void onViewClicked(View view) {
        // Each field and the row around it share one case, so tapping either opens the same
        // picker.
        switch (view.getId()) {
            case R.id.startDateRL: // 开始日期
            case R.id.startDateTV:
                showDatePicker(mStartDateTV);
                break;
            case R.id.endDateRL:
            case R.id.endDateTV: // 结束日期
                // Applies only the first time the end date is opened after a start date exists:
                // the end field takes the start field's tag before its picker opens. Once endDate
                // has text, the end field keeps its own tag.
                if(!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)){
                    mEndDateTV.setTag(mStartDateTV.getTag());
                }
                showDatePicker(mEndDateTV);
                break;
            case R.id.startTimeRL:
            case R.id.startTimeTV: // 开始时间

                // Slots are offered only after the presenter has answered for the start date, so a
                // pending request shows the same hint as having no date at all.
                if(startCourses == null){
                    ToastUtils.showToast("请先选择开始日期");
                }else if(startCourses.length ==0){
                    ToastUtils.showToast("当天没有课，请重新选择开始日期");
                }else {
                    showCoursePicker(mStartTimeTV,startCourses);
                }
                break;
            case R.id.endTimeRL:
            case R.id.endTimeTV: // 结束时间
                if(endCourses == null){
                    ToastUtils.showToast("请先选择结束日期");
                }else if(endCourses.length ==0){
                    ToastUtils.showToast("当天没有课，请重新选择结束日期");
                }else {
                    showCoursePicker(mEndTimeTV,endCourses);
                }
                break;
            case R.id.commitBtn:
                submitLeave();
                break;
        }
    }

    /**
     * A tap while the dialog is open only closes it. Otherwise setTargetEditText switches which
     * field the shared dialog fills, then the dialog is shown and restoreDate is called.
     */
    private void showDatePicker(EditText targetEditText) {
        if (datePickerDialog == null) {
            datePickerDialog = new CalendarPickerDialog(this);
        }
        if (datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        } else {
            datePickerDialog.setTargetEditText(targetEditText);
            datePickerDialog.setCanceledOnTouchOutside(true);
            datePickerDialog.show();
            datePickerDialog.restoreDate();
        }
    }
    /**
     * Builds a dialog over the given slot labels and points it at the field to fill.
     */
    private void showCoursePicker(EditText targetEditText,String[] courses) {
        TimePickerDialog timeSlotPickerDialog =null;
        if (timeSlotPickerDialog==null) {
            timeSlotPickerDialog = new TimePickerDialog(this,courses);
        }
        if (timeSlotPickerDialog.isShowing()) {
            timeSlotPickerDialog.dismiss();
        }else {
            timeSlotPickerDialog.setTargetEditText(targetEditText);
            timeSlotPickerDialog.setCanceledOnTouchOutside(true);
            timeSlotPickerDialog.show();
        }
    }

    /**
     * The checks run in order and stop at the first missing value, so the user sees one message at
     * a time. The reason is checked last, after the entity has already been filled.
     */
    private void submitLeave() {
        if (TextUtils.isEmpty(startDate)){
            ToastUtils.showToast("请选择开始日期");
        }else if(TextUtils.isEmpty(startTime)){
            ToastUtils.showToast("请选择开始时间");
        }else if(TextUtils.isEmpty(endDate)){
            ToastUtils.showToast("请选择结束日期");
        }else if(TextUtils.isEmpty(endTime)){
            ToastUtils.showToast("请选择结束时间");
        }else if(leaveDays == 0f){
            ToastUtils.showToast("请假天数必须大于0");
        }else {
            LeaveParamsEntity leaveParamsEntity = new LeaveParamsEntity();
            leaveParamsEntity.subClassId = classId;

            final StringBuilder startDateTimeBuilder = new StringBuilder();
            // The date and the slot label are joined with a space and parsed with the pattern
            // yyyy-MM-dd HH:mm, so the slot labels must be in HH:mm form.
            startDateTimeBuilder.append(startDate).append(" ").append(startTime);
            leaveParamsEntity.begin = DateUtils.parseDateOrNow(startDateTimeBuilder.toString(), "yyyy-MM-dd HH:mm").getTime();

            final StringBuilder endDateTimeBuilder = new StringBuilder();
            endDateTimeBuilder.append(endDate).append(" ").append(endTime);
            leaveParamsEntity.end = DateUtils.parseDateOrNow(endDateTimeBuilder.toString(), "yyyy-MM-dd HH:mm").getTime();

            try {
                leaveParamsEntity.leaveDays = leaveDays;
            }  catch (Exception e) {
                e.printStackTrace();
            }

            leaveParamsEntity.reason = mLeaveReasonET.getText().toString().trim();
            // Needs a session with user info loaded, because the member name comes from the cached
            // profile and not from a form field.
            leaveParamsEntity.memberName = UserSession.getInstance().getUserInfo().getBaseInfo().getRealName();

            if(TextUtils.isEmpty(leaveParamsEntity.reason)){
                ToastUtils.showToast("请假理由不能为空");
            }else {
                mPresenter.submitLeave(leaveParamsEntity);
            }
        }
    }

    @Override
    public void showImages(String[] images) {
        // Presenter callback for the start-day slots, which loadTimeSlots requests with true. An
        // empty array warns at once, and later taps on the start time repeat that warning.
        startCourses = images;
        if(startCourses !=null &&  startCourses.length ==0){
            ToastUtils.showToast("当天没有课，请重新选择开始日期");
        }
    }

    @Override
    public void showFiles(String[] files) {
        // Presenter callback for the end-day slots, which loadTimeSlots requests with false, with
        // the same empty-array warning.
        endCourses = files;
        if(endCourses !=null && endCourses.length ==0){
            ToastUtils.showToast("当天没有课，请重新选择结束日期");
        }
    }

    @Override
    public void setProgress(float count) {
        // Writing to the placeholder field fires its watcher, which parses the text into
        // leaveDays. For example, 1.5f is shown as 1.5 and 2.0f as 2.
        mPlaceHolderTV.setText(trimTrailingZeros(String.valueOf(count)));
    }

    /**
     * Trims only when the dot comes after the first character, so whole numbers such as 10 keep
     * their zeros. For example, 2.50 loses its trailing zero and becomes 2.5, while 3.0 becomes 3.
     * and then 3.
     */
    public static String trimTrailingZeros(String v) {
        if (v.indexOf(".") > 0) {
            // 去掉多余的0
            v = v.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            v = v.replaceAll("[.]$", "");
        }
        return v;
    }

    class FieldTextWatcher implements TextWatcher{

        int viewId;

        FieldTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable text) {
            if(viewId == R.id.placeHolderTV) {
                // Reads the field itself, which holds the same text as the Editable. The values
                // written here come from setProgress or are the literal 0.
                leaveDays = Float.parseFloat(mPlaceHolderTV.getText().toString());
            } else {
                if(viewId == R.id.startDateTV){
                    // The state strings are also updated when a field is cleared, so submitLeave
                    // sees an empty value after a reset.
                    startDate = text.toString();
                } else if(viewId == R.id.startTimeTV){
                    startTime = text.toString();
                } else if(viewId == R.id.endDateTV){
                    endDate = text.toString();
                } else if(viewId == R.id.endTimeTV){
                    endTime = text.toString();
                }

                if(!TextUtils.isEmpty(text.toString())){
                    if(viewId == R.id.startDateTV){
                        // 加载当天课程时段
                        startCourses = null;
                        mStartTimeTV.setText("");
                        long dateMills = DateUtils.parseDateOrNow(startDate, "yyyy-MM-dd").getTime();
                        mPresenter.loadTimeSlots(classId,dateMills,true);
                    } else if(viewId == R.id.endDateTV){
                        endCourses = null;
                        mEndTimeTV.setText("");
                        long dateMills = DateUtils.parseDateOrNow(endDate, "yyyy-MM-dd").getTime();
                        mPresenter.loadTimeSlots(classId,dateMills,false);
                    } else if(viewId == R.id.startTimeTV){
                        // Hours are requested only once the other end is complete. A start at or
                        // after the end sets the placeholder to 0; leaveDays picks that up, and
                        // submitLeave rejects it.
                        if(!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(endTime)){
                            final StringBuilder startDateTimeBuilder = new StringBuilder();
                            startDateTimeBuilder.append(startDate).append(" ").append(startTime);
                            long start = DateUtils.parseDateOrNow(startDateTimeBuilder.toString(), "yyyy-MM-dd HH:mm").getTime();

                            final StringBuilder endDateTimeBuilder = new StringBuilder();
                            endDateTimeBuilder.append(endDate).append(" ").append(endTime);
                            long end = DateUtils.parseDateOrNow(endDateTimeBuilder.toString(), "yyyy-MM-dd HH:mm").getTime();
                            if(start >= end){
                                // 开始时间 必须小于 结束时间
                                mPlaceHolderTV.setText("0");
                            } else {
                                // 计算课时
                                mPresenter.loadCourseHours(classId,start,end);
                            }

                        }
                    } else if(viewId == R.id.endTimeTV){
                        // The same check as for the start time with the roles swapped: the start
                        // side must be complete before the hours are computed.
                        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(startTime)){
                            final StringBuilder startDateTimeBuilder = new StringBuilder();
                            startDateTimeBuilder.append(startDate).append(" ").append(startTime);
                            long start = DateUtils.parseDateOrNow(startDateTimeBuilder.toString(), "yyyy-MM-dd HH:mm").getTime();

                            final StringBuilder endDateTimeBuilder = new StringBuilder();
                            endDateTimeBuilder.append(endDate).append(" ").append(endTime);
                            long end = DateUtils.parseDateOrNow(endDateTimeBuilder.toString(), "yyyy-MM-dd HH:mm").getTime();
                            if(start >= end){
                                // 开始时间 必须小于 结束时间
                                mPlaceHolderTV.setText("0");
                            } else {
                                // 计算课时
                                mPresenter.loadCourseHours(classId,start,end);
                            }

                        }
                    }
                }
            }
        }
    }
}
