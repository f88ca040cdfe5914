/*
 * Checks password sign-in against the StandInServer. A good sign-in keeps a logged-in session with
 * the phone and the server's latest token. A fresh UserSession instance reads the same back, and
 * the splash then opens the main tabs. It also checks the toasts for empty fields and a wrong
 * password, and that a refused sign-in keeps nothing. Finally, the phone screen's keyboard action
 * goes on with a newly typed number instead of the kept one.
 */
package com.pelvavex.student.account;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.NewPasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: sign in with a password; job 1: a start with the session a sign-in kept. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void passwordSignInKeepsTheSessionAndOpensTheMainTabs() {
        MainUiActivity main = AppRun.signIn();
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(AppRun.PHONE, UserSession.getInstance().getUserInfo().getTel());
        // The token must be the one this sign-in got, not an earlier one.
        assertEquals(AppRun.server.lastToken(AppRun.PHONE), UserSession.getInstance().getAccessToken());
    }

    @Test
    public void aKeptSessionStartsAtTheMainTabs() throws Exception {
        AppRun.signIn();
        UserSession kept = AccountSteps.kept();
        assertTrue(kept.isLoggedIn());
        assertEquals(AppRun.server.lastToken(AppRun.PHONE), kept.getAccessToken());
        assertEquals(AppRun.PHONE, kept.getUserInfo().getTel());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the kept session, the splash goes straight to the main tabs.
        AppRun.next(splash, MainUiActivity.class);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreToldAndNothingIsKept() throws Exception {
        PhoneLoginActivity phone = AccountSteps.start();
        // Empty number, submitted through the keyboard's go action rather than the button.
        AccountSteps.type(phone, R.id.phoneET, "");
        ((EditText) phone.findViewById(R.id.phoneET)).onEditorAction(EditorInfo.IME_ACTION_GO);
        AccountSteps.told("请输入完整的手机号！");

        AccountSteps.type(phone, R.id.phoneET, AppRun.PHONE);
        AccountSteps.click(phone, R.id.loginBTN);
        PasswordLoginActivity password = AppRun.next(phone, PasswordLoginActivity.class);
        ((EditText) password.findViewById(R.id.passwdET)).onEditorAction(EditorInfo.IME_ACTION_GO);
        AccountSteps.told("请输入密码！");

        // Token before the refused attempt; a refused sign-in must leave it and the stored flag as
        // they were.
        String token = UserSession.getInstance().getAccessToken();
        AccountSteps.type(password, R.id.passwdET, "abc12346");
        AccountSteps.click(password, R.id.loginBTN);
        AccountSteps.told("密码错误");
        assertTrue(AccountSteps.startedNothing(password));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(token, UserSession.getInstance().getAccessToken());
        // kept() reads a new instance, so this checks the stored state, not only the live object.
        assertFalse(AccountSteps.kept().isLoggedIn());
    }

    @Test
    public void goOnTheKeyboardGoesOnWithTheNumberTypedOverTheKeptOne() {
        AppRun.signIn();
        PhoneLoginActivity phone = AccountSteps.start();
        // After a sign-in the phone screen is prefilled with that student's number.
        assertEquals(AppRun.PHONE, ((EditText) phone.findViewById(R.id.phoneET)).getText().toString());
        // This seed student has no password, so going on opens the first-password screen, and the
        // intent extra carries the typed number.
        AccountSteps.type(phone, R.id.phoneET, "13800000002");
        ((EditText) phone.findViewById(R.id.phoneET)).onEditorAction(EditorInfo.IME_ACTION_GO);
        NewPasswordLoginActivity first = AppRun.next(phone, NewPasswordLoginActivity.class);
        assertEquals("13800000002", first.getIntent().getStringExtra("intent_phone"));
    }
}
