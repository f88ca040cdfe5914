/*
 * Shared UI steps for the profile tests. Each step drives real activities through Robolectric by
 * clicking views, then takes the next started screen with AppRun.next or reads dialogs and toasts
 * from Robolectric's shadows. Steps build on one another: account() goes through mine(), which
 * goes through AppRun.signIn(), and choose() and place() open a dialog that pick() or click() then
 * works on. After a click whose effect is posted to the main thread, idle() must run before the
 * result is read.
 */
package com.pelvavex.student.profile;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Steps the profile tests share. */
final class Steps {

    private Steps() {
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI work is done before the caller
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and opens the "mine" tab. */
    static MainUiActivity mine() {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.mineCTV).performClick();
        idle();
        return main;
    }

    /** Starts the app signed out and signs in as AppRun.signIn does; gives the screen the sign-in opens. */
    static <A extends Activity> A signIn(Class<A> next) {
        // Clearing the session makes the splash lead to PhoneLoginActivity, which AppRun.next then
        // waits for.
        UserSession.getInstance().setLoggedIn(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PhoneLoginActivity phone = AppRun.next(splash, PhoneLoginActivity.class);
        type(phone, R.id.phoneET, AppRun.PHONE);
        phone.findViewById(R.id.loginBTN).performClick();
        PasswordLoginActivity password = AppRun.next(phone, PasswordLoginActivity.class);
        type(password, R.id.passwdET, AppRun.PASSWORD);
        password.findViewById(R.id.loginBTN).performClick();
        // The password screen starts the following screen itself, so the caller names the screen
        // that sign-in should land on.
        return AppRun.next(password, next);
    }

    /** Opens the daily practice from the home tab; gives the exercise once a question shows. */
    static ExerciseActivity exercise(MainUiActivity main) {
        AppRun.await("home", () -> main.findViewById(R.id.subjectLL) != null);
        QuestionExerciseActivity practice = open(main, R.id.subjectLL, QuestionExerciseActivity.class);
        AppRun.await("daily practice", () -> practice.findViewById(R.id.dailyTV) != null);
        ExerciseActivity exercise = open(practice, R.id.dailyTV, ExerciseActivity.class);
        AppRun.await("a question", () -> exercise.findViewById(R.id.tv_subject_title) != null);
        return exercise;
    }

    static AccountInfoActivity account() {
        // The info row is clicked on the "mine" tab that mine() has already opened and idled.
        return open(mine(), R.id.infoLL, AccountInfoActivity.class);
    }

    /** Clicks the view and gives the screen it starts. */
    static <A extends Activity> A open(Activity from, int view, Class<A> type) {
        // The click must start an activity of the given type, which AppRun.next then returns.
        from.findViewById(view).performClick();
        return AppRun.next(from, type);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Picks the row of the list dialog showing. */
    static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.dialog_list)).performItemClick(null, row, row);
        idle();
    }

    /** Opens the row's list dialog and picks a row. */
    static void choose(Activity screen, int row, int index) {
        screen.findViewById(row).performClick();
        pick(index);
    }

    /** Opens the row's place picker and confirms the place it shows. */
    static void place(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // The confirm button is found by its text across the dialog's whole window.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
    }

    /** Clicks the first view under root showing text. */
    static boolean click(View root, String text) {
        // A matching TextView is clicked. performClick returns true only when a click listener
        // ran, and on false the search goes on with later siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        // Walks the children depth-first. The instanceof test in the condition keeps leaf views
        // from being cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the right view of the screen's title bar (save). */
    static void save(Activity screen, int titleBar) {
        ((CommonTitleBar) screen.findViewById(titleBar)).getRightCtv().performClick();
    }

    /** Waits for the toast that tells text. */
    static void told(String text) {
        // Only the latest toast is compared, so the wait ends once a toast with exactly this text
        // is the most recent one shown.
        AppRun.await("\"" + text + "\" told", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
