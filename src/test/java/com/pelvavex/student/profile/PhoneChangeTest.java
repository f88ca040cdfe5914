/*
 * Changes the bound phone with a code the server sends. A number one digit short is refused before
 * any code is sent, and a wrong code is refused and leaves the session's phone unchanged. The code
 * the server last sent for the new number completes the change. It has its own class because
 * afterwards the student is found under the new number.
 */
package com.pelvavex.student.profile;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;
import com.pelvavex.student.mvp.ui.activity.SetPhoneActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubserver.StandInServer;

import static com.pelvavex.student.AppRun.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 22: changing the phone with a code (a class of its own: it changes how the student signs in). */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {

    /**
     * This number is used both to ask for the code and to look the user up on the server
     * afterwards.
     */
    private static final String NEW_PHONE = "13900000123";
    private static StandInServer server;

    @BeforeClass
    public static void start() throws IOException {
        server = AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aWrongCodeIsToldAndTheRightOneChangesThePhone() {
        AccountInfoActivity account = Steps.account();
        SetPhoneActivity phone = Steps.open(account, R.id.changePhoneRL, SetPhoneActivity.class);
        assertTrue(AppRun.texts(phone).contains("您已经绑定手机138****0001"));
        Steps.type(phone, R.id.phoneET, "1390000012");
        phone.findViewById(R.id.codeBtn).performClick();
        Steps.told("请输入正确的手机号");
        Steps.type(phone, R.id.phoneET, NEW_PHONE);
        phone.findViewById(R.id.codeBtn).performClick();
        // lastCode is null until the server has sent a code, so a non-null value marks the request
        // as done; the next button stays disabled until a code is typed.
        AppRun.await("code sent", () -> server.lastCode(NEW_PHONE) != null);
        assertFalse(phone.findViewById(R.id.nextStepBtn).isEnabled());
        Steps.type(phone, R.id.codeET, "000000");
        phone.findViewById(R.id.nextStepBtn).performClick();
        Steps.told("验证码错误或已过期");
        assertEquals(PHONE, UserSession.getInstance().getUserInfo().getTel());

        Steps.type(phone, R.id.codeET, server.lastCode(NEW_PHONE));
        phone.findViewById(R.id.nextStepBtn).performClick();
        AppRun.await("phone changed", () -> phone.findViewById(R.id.resultRIL).isShown());
        // The same student id is now found under the new number, so the account moved instead of a
        // new one being made.
        assertEquals(10001, server.user(NEW_PHONE).get("studentId").getAsLong());
        assertEquals(NEW_PHONE, UserSession.getInstance().getUserInfo().getTel());
        // The account screen, still open, shows the new number masked.
        assertTrue(AppRun.texts(account).contains("139****0123"));
    }
}
