/*
 * Covers password recovery from the password screen. Asking for a code starts a 60-second resend
 * countdown, and the code the server recorded is typed in. Two matching new passwords then replace
 * the old one and sign in. The second test checks the countdown text and re-enable, and that a
 * wrong code or unequal entries are refused with the server's password unchanged. forgetPassword
 * and enterCode run in that order on one FindPwdActivity.
 */
package com.pelvavex.student.account;

import android.os.Looper;
import android.widget.Button;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.FindPwdActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.ReSetPwdActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: recover a forgotten password with a phone code. */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest {

    /**
     * Both tests use one server started for the class, so the first may already have set this
     * password when the second runs. The second reads the current password instead of assuming
     * one.
     */
    private static final String NEW = "renew123";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRun.server();
    }

    /** From the password screen's "forget password" to the code screen, which the phone fills in. */
    private static FindPwdActivity forgetPassword() {
        PasswordLoginActivity login = AccountSteps.enterPhone(AppRun.PHONE, PasswordLoginActivity.class);
        AccountSteps.click(login, R.id.forgetPasswordTV);
        FindPwdActivity find = AppRun.next(login, FindPwdActivity.class);
        // A resend countdown that an earlier test left in this process runs out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Button code = find.findViewById(R.id.codeBtn);
        AccountSteps.click(find, R.id.codeBtn);
        // await idles the looper, so the button has flipped from its idle text once the send reply
        // arrived.
        AppRun.await("the code sent", () -> "重新获取(60s)".equals(code.getText().toString()));
        assertFalse(code.isEnabled());
        return find;
    }

    /** Enters the code and goes on to the new-password screen. */
    private static ReSetPwdActivity enterCode(FindPwdActivity find) {
        // Types the code the server last issued for this phone.
        AccountSteps.type(find, R.id.codeET, server.lastCode(AppRun.PHONE));
        AccountSteps.click(find, R.id.nextStepBtn);
        return AppRun.next(find, ReSetPwdActivity.class);
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aRecoveredPasswordReplacesTheOldOne() {
        ReSetPwdActivity reset = enterCode(forgetPassword());
        AccountSteps.type(reset, R.id.firstPasswdET, NEW);
        AccountSteps.type(reset, R.id.secondPasswdET, NEW);
        AccountSteps.click(reset, R.id.confirmBTN);
        AppRun.next(reset, MainUiActivity.class);
        assertEquals(server.lastToken(AppRun.PHONE), UserSession.getInstance().getAccessToken());

        // The seed password is now refused by the server, and only the new one signs in.
        PasswordLoginActivity login = AccountSteps.enterPhone(AppRun.PHONE, PasswordLoginActivity.class);
        AccountSteps.type(login, R.id.passwdET, AppRun.PASSWORD);
        AccountSteps.click(login, R.id.loginBTN);
        AccountSteps.told("密码错误");
        AccountSteps.type(login, R.id.passwdET, NEW);
        AccountSteps.click(login, R.id.loginBTN);
        AppRun.next(login, MainUiActivity.class);
    }

    @Test
    public void theResendTimerCountsDownAndAWrongCodeOrTwoDifferentEntriesAreRefused() {
        FindPwdActivity find = forgetPassword();
        Button code = find.findViewById(R.id.codeBtn);
        // Looper time only: one second gives the first tick, and 59 more bring the count to zero,
        // which enables the button and restores its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取(59s)", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());

        String sent = server.lastCode(AppRun.PHONE);
        // A six-digit code certain to differ from the one sent.
        AccountSteps.type(find, R.id.codeET, sent.equals("000000") ? "000001" : "000000");
        AccountSteps.click(find, R.id.nextStepBtn);
        AccountSteps.told("验证码错误或已过期");
        assertTrue(AccountSteps.startedNothing(find));

        // The right code still works after a wrong one on the same screen.
        ReSetPwdActivity reset = enterCode(find);
        // The server's password before the refused attempt, compared afterwards to show nothing
        // changed.
        String kept = server.user(AppRun.PHONE).get("password").getAsString();
        AccountSteps.type(reset, R.id.firstPasswdET, NEW);
        AccountSteps.type(reset, R.id.secondPasswdET, NEW + "4");
        AccountSteps.click(reset, R.id.confirmBTN);
        AccountSteps.told("输入密码不一致");
        assertTrue(AccountSteps.startedNothing(reset));
        assertEquals(kept, server.user(AppRun.PHONE).get("password").getAsString());
    }
}
