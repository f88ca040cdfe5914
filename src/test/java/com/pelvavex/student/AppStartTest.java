/*
 * Checks the first launch: with the session flag cleared, the splash screen starts phone sign-in
 * and finishes itself. The server starts once for the class, and quiet() drains pending requests
 * after each test. Native graphics mode lets the snapshot actually draw the sign-in screen into a
 * PNG.
 */
package com.pelvavex.student;

import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Job 1: the launcher screen routes a signed-out student to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void signedOutStartShowsPhoneSignIn() throws Exception {
        UserSession.getInstance().setLoggedIn(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PhoneLoginActivity login = AppRun.next(splash, PhoneLoginActivity.class);
        // The splash finishes once it has routed, rather than staying under the sign-in screen.
        assertTrue(splash.isFinishing());

        List<String> texts = AppRun.texts(login);
        // Printed and saved for a person to look at; the assertion only asks for some visible text
        // or hint.
        System.out.println("First screen " + login.getClass().getSimpleName() + ": " + texts);
        AppRun.snapshot(login, new File("target/first-screen.png"));
        assertTrue(texts.toString(), !texts.isEmpty());
    }
}
