/*
 * Drives attendance through the UI against the server that AppRun.server starts once per class.
 * The class tab opens the attendance calendar, a tapped day lists its lessons, and a lesson's sign
 * button opens the QR scan screen. The test hands scanned text straight to the ZBarView, then
 * checks the toasts, dialogs, stored server records and request counts that follow. Each test
 * starts from a fresh sign-in, the camera permission is granted before each one, and AppRun.quiet
 * runs after each.
 */
package com.pelvavex.student.classlife;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.mvp.ui.activity.AttendanceActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.SignInActivity;
import com.pelvavex.student.mvp.ui.activity.SignRecordActivity;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: attendance in the calendar, QR sign-in, sign records. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Before
    public void grantCamera() {
        // Granted before every test, so the scan screens opened below find the camera permission
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Reaches the attendance screen the way a user does: a fresh sign-in and the class tab from
     * ClassLife.classTab, a click on the attendance tile, then a tap on day of month day in the
     * calendar. It does not wait for the day's lessons, so callers await them.
     */
    private static AttendanceActivity attendanceOn(int day) {
        MainUiActivity main = ClassLife.classTab();
        main.findViewById(R.id.attendanceLL).performClick();
        AttendanceActivity attendance = AppRun.next(main, AttendanceActivity.class);
        AppRun.tapDay(attendance.findViewById(R.id.calendarView), day);
        return attendance;
    }

    /**
     * The index counts only rows the RecyclerView currently holds as children, so the lessons must
     * have loaded before this is called.
     */
    private static View signButton(AttendanceActivity attendance, int row) {
        return ((RecyclerView) attendance.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(R.id.rightRCBTN);
    }

    private static ZBarView camera(SignInActivity scan) {
        return scan.findViewById(R.id.zxingview);
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void qrSignInShowsInTheCalendarAndTheSignRecords() {
        AttendanceActivity attendance = attendanceOn(ClassLife.today());
        // The second lesson's title shows only once the day's lessons are drawn.
        AppRun.await("today's lessons", () -> AppRun.texts(attendance).contains("资料分析：增长率"));
        // Each lesson gives three texts in order: title, time span and sign status. The two
        // lessons make six entries, and both start unsigned.
        assertEquals("[判断推理：逻辑判断, 09:00-11:30, 待签到, 资料分析：增长率, 14:00-16:30, 待签到]", AppRun.texts(attendance).toString());
        assertTrue(signButton(attendance, 0).isEnabled());

        signButton(attendance, 0).performClick();
        SignInActivity scan = AppRun.next(attendance, SignInActivity.class);
        // The scanned text is the server's base URL plus the QR sign-in path for lesson 3005; the
        // assert checks only that the view accepted the text.
        assertTrue(camera(scan).handInScannedText(AppRun.server.baseUrl() + "c/attendance/v2/checkinByQRCode/3005"));
        // Delivers the scan screen's result to the attendance screen; only afterwards does the
        // test look for the stored sign-in and the dialog.
        ClassLife.returnResult(attendance, scan);
        assertTrue(AppRun.server.stored("signIns").toString().contains("{\"lessonId\":3005,\"studentId\":10001"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog reports the handouts given with the sign-in.
        assertEquals("获得讲义3份", ((TextView) dialog.findViewById(R.id.handoutTV)).getText().toString());
        // The signed status sits at index 2 (title 0, time 1, status 2), so finding it there means
        // the first lesson was signed, not the second.
        AppRun.await("the lesson signed", () -> AppRun.texts(attendance).indexOf("已签到") == 2);
        // Once the lesson is signed, its row's sign button is disabled.
        assertFalse(signButton(attendance, 0).isEnabled());

        // the scan screen's title bar leads to the sign records of each sub class
        signButton(attendance, 1).performClick();
        // The second lesson is still unsigned, so its button opens the scan screen again; here
        // that screen only leads, through its title bar's right text, to the records.
        SignInActivity again = AppRun.next(attendance, SignInActivity.class);
        ((CommonTitleBar) again.findViewById(R.id.titleCTB)).getRightCtv().performClick();
        SignRecordActivity records = AppRun.next(again, SignRecordActivity.class);
        // Today's date in the text form the records list uses, built by passing today through
        // formatCompactDate and then formatDateChinese.
        String today = DateUtils.formatDateChinese(DateUtils.formatCompactDate(new Date()));
        AppRun.await("today's record", () -> AppRun.texts(records).contains(today));
        List<String> texts = AppRun.texts(records);
        // The text right after the last occurrence of today's date is that record's status.
        assertEquals("已签到", texts.get(texts.lastIndexOf(today) + 1));
    }

    @Test
    public void eachQrPayloadSendsItsOwnRequest() {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.signTV).performClick();
        SignInActivity scan = AppRun.next(main, SignInActivity.class);
        // Request count before the scan, so the test can show that the invalid payload sends
        // nothing.
        int asked = AppRun.server.requests().size();
        // Text that matches no known payload is refused with a toast and makes no request.
        assertTrue(camera(scan).handInScannedText("hello"));
        assertEquals("无效二维码！", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, AppRun.server.requests().size());

        // a sign-in code the server does not know: its message, and the camera looks on
        assertTrue(camera(scan).handInScannedText("c/attendance/v2/checkinByQRCode/9999"));
        // The path carries no base URL and names a lesson the server does not know, yet a request
        // is made; the refusal arrives as the server's toast, and the scan screen stays open for
        // another code.
        AppRun.await("the refusal", () -> "无效的签到二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());

        // exercise:// takes the stage exam's paper
        assertTrue(camera(scan).handInScannedText("exercise://stage?id=8001"));
        ClassLife.returnResult(main, scan);
        assertEquals(2, shadowOf(scan).getResultCode());
        assertTrue(AppRun.server.stored("stageScans").toString().contains("\"serviceId\":\"8001\""));
        assertEquals("领取成功", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // exam:// opens the exercise of the scanned set
        main.findViewById(R.id.signTV).performClick();
        SignInActivity exam = AppRun.next(main, SignInActivity.class);
        assertTrue(camera(exam).handInScannedText("exam://set?id=7901"));
        AppRun.await("the exam to open", exam::isFinishing);
        assertTrue(AppRun.server.requests().contains("GET u/qrCode/test/7901"));
        assertEquals(ExerciseActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDayWithoutLessonsShowsEmptyAndAShownDayIsKept() {
        int today = ClassLife.today();
        // A day the test expects to have no lessons, always in this month and never today. Days 6
        // and later pick the 1st, and earlier days pick five days ahead, so the 3rd picks the 8th.
        int free = today >= 6 ? 1 : today + 5;
        AttendanceActivity attendance = attendanceOn(free);
        AppRun.await("the empty day", () -> attendance.findViewById(R.id.view_empty_data).isShown());
        // Going from the empty day to today loads today's lessons once.
        AppRun.tapDay(attendance.findViewById(R.id.calendarView), today);
        AppRun.await("today's lessons", () -> AppRun.texts(attendance).contains("资料分析：增长率"));
        // an empty day is asked again, a day shown is not
        AppRun.tapDay(attendance.findViewById(R.id.calendarView), free);
        AppRun.await("the empty day", () -> attendance.findViewById(R.id.view_empty_data).isShown());
        // Counted after the empty day has been asked again, so any request made by returning to
        // today would show up in the count.
        int asked = AppRun.server.requests().size();
        AppRun.tapDay(attendance.findViewById(R.id.calendarView), today);
        AppRun.await("today's lessons", () -> AppRun.texts(attendance).contains("资料分析：增长率"));
        // Today's lessons come back without a request, so the screen kept them from the first
        // load.
        assertEquals(asked, AppRun.server.requests().size());
    }
}
