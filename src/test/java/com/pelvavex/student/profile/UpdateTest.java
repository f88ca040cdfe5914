/*
 * Checks the app's update offer from the About screen against a server seeded with a newer
 * release. The server is started once with lastVersion 1.2.0, then restarted mid-test on the same
 * port with minVersion raised as well, so a second check from the same AboutActivity gets a forced
 * offer. Each offer is told apart from earlier dialogs by identity, and its download is read from
 * the next activity the About screen started.
 */
package com.pelvavex.student.profile;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.AboutActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: a newer release on the server is offered and downloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Kept so the test can build the expected download URL and reuse the port when restarting.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws IOException {
        // Started on port 0. The seed pair sets the reported lastVersion to 1.2.0 in place of
        // 1.0.0.
        server = AppRun.server(0, AppRun.seed("\"lastVersion\": \"1.0.0\"", "\"lastVersion\": \"1.2.0\""));
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsDownloadComesFromTheServer() throws IOException {
        AboutActivity about = Steps.open(Steps.mine(), R.id.aboutRL, AboutActivity.class);
        // The dialog that is latest now is remembered, so the wait below accepts only a dialog
        // created by the update check.
        Dialog before = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.updateRL).performClick();
        AppRun.await("the update offered", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题。", offer.getContentView().getText().toString());
        assertTrue(offer.getActionButton(DialogAction.NEGATIVE).isShown());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts an ACTION_VIEW intent for the APK on the server itself. The
        // activity's shadow records the intent without handling it.
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "files/app/student.apk", download.getDataString());
        assertFalse(offer.isShowing());

        // Below the minimum version the update is forced: no 取消, back does not close it, and
        // 立即更新 leaves the offer up.
        server = AppRun.server(server.port(), AppRun.seed("\"lastVersion\": \"1.0.0\", \"minVersion\": \"1.0.0\"",
                "\"lastVersion\": \"1.2.0\", \"minVersion\": \"1.2.0\""));
        // The server was restarted on the same port, so this check reaches the new seed through
        // the base URL the app already holds.
        about.findViewById(R.id.updateRL).performClick();
        AppRun.await("the forced update offered", () -> ShadowDialog.getLatestDialog() != offer
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog forced = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(forced.getActionButton(DialogAction.NEGATIVE).isShown());
        // onBackPressed is called on the dialog directly, as the back key would reach it.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        // Unlike the first offer, this one stays open after starting the download.
        assertTrue(forced.isShowing());
    }
}
