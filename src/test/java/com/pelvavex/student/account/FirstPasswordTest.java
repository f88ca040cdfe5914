/*
 * Walks a seed student who has no password through setting a first one. Mismatched and over-long
 * entries are refused with toasts and leave the server's password null. A valid pair then signs in
 * and opens InfoSettingActivity. The test then checks that a relaunch with that session also opens
 * InfoSettingActivity, and that signing in again from the phone screen with the new password
 * works.
 */
package com.pelvavex.student.account;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.InfoSettingActivity;
import com.pelvavex.student.mvp.ui.activity.NewPasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: a student with no password yet signs in with the phone and sets a first password. */
@RunWith(RobolectricTestRunner.class)
public class FirstPasswordTest {

    /**
     * In the fresh seed this student's password is null, so going on from the phone screen opens
     * NewPasswordLoginActivity.
     */
    private static final String NEW_STUDENT = "13800000002";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aFirstSignInSetsThePasswordThatThenSignsIn() {
        NewPasswordLoginActivity set = AccountSteps.enterPhone(NEW_STUDENT, NewPasswordLoginActivity.class);
        AccountSteps.type(set, R.id.passwdET, "first123");
        AccountSteps.type(set, R.id.rePasswdET, "first124");
        AccountSteps.click(set, R.id.loginBTN);
        AccountSteps.told("两次密码不一致！");
        // 21 characters long; the same screen accepts the 8-character first123 below.
        AccountSteps.type(set, R.id.passwdET, "first1234567890123456");
        AccountSteps.type(set, R.id.rePasswdET, "first1234567890123456");
        AccountSteps.click(set, R.id.loginBTN);
        AccountSteps.told("请6到20位输入密码");
        // Neither refusal leaves a dialog up or starts a screen, and the server still has no
        // password for the student.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AccountSteps.startedNothing(set));
        assertTrue(server.user(NEW_STUDENT).get("password").isJsonNull());

        AccountSteps.type(set, R.id.passwdET, "first123");
        AccountSteps.type(set, R.id.rePasswdET, "first123");
        AccountSteps.click(set, R.id.loginBTN);
        AppRun.next(set, InfoSettingActivity.class);
        assertEquals("first123", server.user(NEW_STUDENT).get("password").getAsString());
        // The session holds the token the server last issued for this phone, so the sign-in came
        // from this request.
        assertEquals(server.lastToken(NEW_STUDENT), UserSession.getInstance().getAccessToken());

        // Job 1: a kept session whose profile still lacks information starts at InfoSettingActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The session from the step above is still kept, so the splash skips sign-in.
        AppRun.next(splash, InfoSettingActivity.class);

        // enterPhone clears the session flag first, so the login below is what sets it again.
        PasswordLoginActivity login = AccountSteps.enterPhone(NEW_STUDENT, PasswordLoginActivity.class);
        assertFalse(UserSession.getInstance().isLoggedIn());
        AccountSteps.type(login, R.id.passwdET, "first123");
        AccountSteps.click(login, R.id.loginBTN);
        AppRun.next(login, InfoSettingActivity.class);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }
}
