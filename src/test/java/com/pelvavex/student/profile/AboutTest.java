/*
 * Opens the about screen from the mine tab and checks the version shown. It then asks for an
 * update and confirms from the server's request log that the version file was fetched. A second
 * test opens the agreement in BrowserActivity, checks the page it loaded and checks that back
 * finishes it.
 */
package com.pelvavex.student.profile;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.AboutActivity;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the about screen and its update check; job 25: a page given to the browser. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aboutShowsTheVersionAndTheServerHasNoNewerRelease() {
        AboutActivity about = Steps.open(Steps.mine(), R.id.aboutRL, AboutActivity.class);
        assertTrue(AppRun.texts(about).contains("学员端1.0.0"));
        // Requests made earlier in the class are skipped by slicing from this count, so only the
        // requests after the click are searched.
        int asked = AppRun.server.requests().size();
        about.findViewById(R.id.updateRL).performClick();
        Steps.told("当前版本已经是最新版本！");
        assertTrue(AppRun.server.requests().subList(asked, AppRun.server.requests().size())
                .contains("GET student/android/android-version.json"));
    }

    @Test
    public void theAgreementOpensInTheBrowserAndBackClosesIt() {
        AboutActivity about = Steps.open(Steps.mine(), R.id.aboutRL, AboutActivity.class);
        BrowserActivity browser = Steps.open(about, R.id.agreementTV, BrowserActivity.class);
        // The first child of container holds the WebView as its own first child; Robolectric's
        // shadow records the last URL loaded into it.
        ViewGroup x5 = (ViewGroup) ((ViewGroup) browser.findViewById(R.id.container)).getChildAt(0);
        assertEquals("http://agreement.example/serviceAgreement.html?title=学员服务",
                shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
