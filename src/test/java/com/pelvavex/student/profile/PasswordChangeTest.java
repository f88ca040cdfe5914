/*
 * Changes the password from the account screen, going through each refusal. The button stays
 * disabled until all three fields are filled, mismatched new passwords are refused, and a wrong
 * old password is refused. Only the right old one, AppRun.PASSWORD, stores the new password on the
 * server. It has its own class because the change alters how later sign-ins against the shared
 * server would work.
 */
package com.pelvavex.student.profile;

import android.widget.Button;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.ModifyPasswordActivity;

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

/** Job 22: changing the password (a class of its own: it changes how the student signs in). */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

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
    public void thePasswordChangesOnlyWithAllThreeFieldsAndTheRightOldOne() {
        ModifyPasswordActivity password =
                Steps.open(Steps.account(), R.id.modifyPasswordRL, ModifyPasswordActivity.class);
        Button sure = password.findViewById(R.id.sureBTN);
        Steps.type(password, R.id.oldPwdCET, "abc12399");
        Steps.type(password, R.id.newPwd1CET, "xyz98765");
        assertFalse(sure.isEnabled());
        Steps.type(password, R.id.newPwd2CET, "xyz98766");
        sure.performClick();
        Steps.told("两次新密码不一致");
        // The second new password now matches, so the refusal that follows comes from the old
        // password alone.
        Steps.type(password, R.id.newPwd2CET, "xyz98765");
        sure.performClick();
        Steps.told("原密码错误");
        Steps.type(password, R.id.oldPwdCET, AppRun.PASSWORD);
        sure.performClick();
        AppRun.await("password changed", password::isFinishing);
        assertEquals("xyz98765", server.user(PHONE).get("password").getAsString());
    }

}
