/*
 * Asks for leave through the class tab's leave screen. pickDate and pickTime fill the date and
 * time fields through their dialogs, then a reason is typed and commit tapped. The first test
 * follows a sent leave into the leave records and the stored leaves. The second walks the checks
 * in the order the screen makes them and shows that none of them sends a leave.
 */
package com.pelvavex.student.classlife;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.mvp.ui.activity.LeaveActivity;
import com.pelvavex.student.mvp.ui.activity.LeaveRecordActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: ask for leave; the leave shows in the leave records. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    private static LeaveActivity leave() {
        MainUiActivity main = ClassLife.classTab();
        main.findViewById(R.id.restLL).performClick();
        return AppRun.next(main, LeaveActivity.class);
    }

    /** Picks the day daysFromToday in the date dialog of a date field. */
    private static void pickDate(LeaveActivity leave, int field, int daysFromToday) {
        // Tapping the field opens its date dialog, which becomes the latest dialog.
        AppRun.tap(leave.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The date is counted from now and rolls over as Calendar.add does: 1 day from the last of
        // a month is the 1st of the next.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // The date view holds three NumberPicker columns, set to the year minus 1901, Calendar's
        // zero-based month and the day minus one. For example, March 3rd gives month 2 and day 2.
        ViewGroup columns = dialog.findViewById(R.id.calendar_view);
        ((NumberPicker) columns.getChildAt(0)).setValue(day.get(Calendar.YEAR) - 1901);
        ((NumberPicker) columns.getChildAt(1)).setValue(day.get(Calendar.MONTH));
        ((NumberPicker) columns.getChildAt(2)).setValue(day.get(Calendar.DAY_OF_MONTH) - 1);
        dialog.findViewById(R.id.confirmTV).performClick();
        // Waits until no loading dialog shows, so the next step sees the fields the confirm
        // updated.
        ClassLife.awaitLoaded();
    }

    /** Picks the first lesson time offered for a time field. */
    private static void pickTime(LeaveActivity leave, int field) {
        AppRun.tap(leave.findViewById(field));
        // Confirms without touching the dialog, so the first time offered is taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        ClassLife.awaitLoaded();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aLeaveSentShowsInTheLeaveRecords() {
        LeaveActivity leave = leave();
        pickDate(leave, R.id.startDateTV, 1);
        pickTime(leave, R.id.startTimeTV);
        pickDate(leave, R.id.endDateTV, 1);
        pickTime(leave, R.id.endTimeTV);
        // The first start time offered is 09:00 and the first end time 11:30, which counts as 0.5
        // days.
        assertTrue(AppRun.texts(leave).toString().contains("开始时间, 09:00, 结束日期, " + day(1) + ", 结束时间, 11:30, 请假天数, 0.5"));
        ((EditText) leave.findViewById(R.id.leaveReasonET)).setText("家中有事");
        AppRun.tap(leave.findViewById(R.id.commitBtn));

        // Committing opens the leave records and finishes the leave screen.
        LeaveRecordActivity records = AppRun.next(leave, LeaveRecordActivity.class);
        assertTrue(leave.isFinishing());
        AppRun.await("the leave", () -> AppRun.texts(records).contains("请假理由：家中有事"));
        // The records show the student, the pending status, the start with formatDay's dashes
        // turned to dots, and the number of days.
        assertTrue(AppRun.texts(records).containsAll(Arrays.asList("林一", "待审批", "开始时间：" + day(1).replace('-', '.') + " 09:00", "请假天数：0.5天")));
        // Stored under sub class 201 with the typed reason.
        assertTrue(AppRun.server.stored("leaves").toString().contains("\"subClassId\":201,\"reason\":\"家中有事\""));
    }

    @Test
    public void aMissingDateTimeOrReasonIsToldAndNothingIsSent() {
        LeaveActivity leave = leave();
        // Stored leaves before the attempts; none of the refusals below may change this count.
        int leaves = AppRun.server.stored("leaves").size();
        AppRun.tap(leave.findViewById(R.id.commitBtn));
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        AppRun.tap(leave.findViewById(R.id.startTimeTV));
        // The start time can't be picked before a start date.
        assertEquals("请先选择开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(leave, R.id.startDateTV, 3);
        // Three days ahead, the screen reports no lessons and asks for another start date.
        assertEquals("当天没有课，请重新选择开始日期", ShadowToast.getTextOfLatestToast());

        pickDate(leave, R.id.startDateTV, 1);
        pickTime(leave, R.id.startTimeTV);
        AppRun.tap(leave.findViewById(R.id.commitBtn));
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        // an end before the start counts no days
        pickDate(leave, R.id.endDateTV, 0);
        pickTime(leave, R.id.endTimeTV);
        AppRun.tap(leave.findViewById(R.id.commitBtn));
        // An end of today before a start of tomorrow counts no positive days and is refused.
        assertEquals("请假天数必须大于0", ShadowToast.getTextOfLatestToast());

        pickDate(leave, R.id.endDateTV, 1);
        pickTime(leave, R.id.endTimeTV);
        AppRun.tap(leave.findViewById(R.id.commitBtn));
        // With dates and times valid, the empty reason is the last thing refused.
        assertEquals("请假理由不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(leaves, AppRun.server.stored("leaves").size());
    }

    /**
     * A date daysFromToday ahead, formatted by DateUtils.formatDay, the form the leave screen
     * shows.
     */
    private static String day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return DateUtils.formatDay(day.getTime());
    }
}
