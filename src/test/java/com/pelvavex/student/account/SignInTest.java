package com.pelvavex.student.account;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: sign in with a password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @Test
    public void passwordSignInKeepsTheSessionAndOpensTheMainTabs() {
        MainUiActivity main = AppRun.signIn();
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(AppRun.PHONE, UserSession.getInstance().getUserInfo().getTel());
        assertEquals(AppRun.server.lastToken(AppRun.PHONE), UserSession.getInstance().getAccessToken());
    }
}
