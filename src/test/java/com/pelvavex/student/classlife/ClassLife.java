/*
 * Shared steps for the class-life tests. classTab signs in and opens the class tab, returnResult
 * passes a finished screen's result back to the screen that started it, and awaitLoaded waits out
 * loading dialogs; all three wait through AppRun.await.
 */
package com.pelvavex.student.classlife;

import android.app.Activity;
import android.app.Dialog;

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
        // The sub class's location text appears only after the tab's data has loaded.
        AppRun.await("sub classes", () -> AppRun.texts(main).contains("地点：教学楼A-301"));
        return main;
    }

    static int today() {
        // Day of the month, 1 to 31, in the default time zone.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        AppRun.await(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        // Takes the caller's next pending start-for-result intent. It must therefore be called
        // once for each screen the caller started for a result, and only after that screen has
        // finished.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Waits until no loading dialog shows. */
    static void awaitLoaded() {
        AppRun.await("loading to end", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A null latest dialog is not a LoadingDialog, so when no dialog exists at all the
            // wait ends at once.
            return !(dialog instanceof LoadingDialog) || !dialog.isShowing();
        });
    }
}
