/*
 * Steps the account tests share, built on AppRun. They start the app signed out at the phone
 * screen, type and tap, wait for toasts, and read back the stored session. Each step acts on
 * screens a previous step produced: enterPhone chains start, typing and the go-on button, then
 * follows to whatever screen the app opens.
 */
package com.pelvavex.student.account;

import android.app.Activity;
import android.widget.EditText;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share. */
final class AccountSteps {

    private AccountSteps() {
    }

    /** Starts the app signed out; gives the first screen. */
    static PhoneLoginActivity start() {
        UserSession.getInstance().setLoggedIn(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return AppRun.next(splash, PhoneLoginActivity.class);
    }

    /** Starts the app signed out, enters the phone on the first screen and goes on; gives the screen it opens. */
    static <A extends Activity> A enterPhone(String phone, Class<A> next) {
        PhoneLoginActivity login = start();
        type(login, R.id.phoneET, phone);
        // Goes through tap, so the looper runs and ButterKnife's click switch is reset before the
        // next click.
        click(login, R.id.loginBTN);
        return AppRun.next(login, next);
    }

    /** Taps a button; the looper then runs, as between two taps of a user (the bound listeners skip a second tap in one frame). */
    static void click(Activity screen, int button) {
        AppRun.tap(screen.findViewById(button));
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Waits for the toast that tells text. */
    static void told(String text) {
        // Looks only at the latest toast, so it waits until one with exactly this text has been
        // shown last.
        AppRun.await("\"" + text + "\" told", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The session a new process of the app reads back from the device. */
    static UserSession kept() throws Exception {
        // A new instance built through the private constructor, separate from the one
        // getInstance() holds.
        Constructor<UserSession> read = UserSession.class.getDeclaredConstructor();
        read.setAccessible(true);
        return read.newInstance();
    }

    static boolean startedNothing(Activity screen) {
        // Peeks without consuming, so a later AppRun.next can still take a screen that was
        // started.
        return shadowOf(screen).peekNextStartedActivity() == null;
    }
}
