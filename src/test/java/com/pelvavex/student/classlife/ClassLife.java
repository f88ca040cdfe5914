package com.pelvavex.student.classlife;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the class-life tests: the class tab, taps on drawn views, results handed back. */
final class ClassLife {

    private ClassLife() {
    }

    /** Signs in and opens the class tab once its sub classes show. */
    static MainUiActivity classTab() {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.classCTV).performClick();
        AppRun.await("sub classes", () -> AppRun.texts(main).contains("地点：教学楼A-301"));
        return main;
    }

    /** A click, then the main looper runs (bound clicks ignore a second click until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap at x, y of a view, as a finger gives it. */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps a day of the shown (this) month in the calendar view: a week bar of 36dp, rows of 46dp. */
    static void tapDay(View calendar, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int cell = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float density = calendar.getResources().getDisplayMetrics().density;
        tap(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f), density * (36 + 46 * (cell / 7 + 0.5f)));
    }

    static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        AppRun.await(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Waits until no loading dialog shows. */
    static void awaitLoaded() {
        AppRun.await("loading to end", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return !(dialog instanceof LoadingDialog) || !dialog.isShowing();
        });
    }
}
