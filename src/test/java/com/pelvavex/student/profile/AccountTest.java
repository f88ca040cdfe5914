/*
 * Checks the account screen against the user the server keeps: a nickname change, an avatar upload
 * through the image picker, and logging out. info reads one field of the user's info object on the
 * server, so a test can compare what the app sent with what the server kept and with UserSession.
 * The server starts once for the class, so tests share its state, and AppRun.quiet runs after each
 * test.
 */
package com.pelvavex.student.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.AccountInfoActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.ModifyNicknameActivity;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import stubserver.StandInServer;

import static com.pelvavex.student.AppRun.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the account screen, what it changes on the server, the avatar and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws IOException {
        server = AppRun.server();
    }

    private static String info(String phone, String field) {
        return server.user(phone).getAsJsonObject("info").get(field).getAsString();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void theNicknameChangesOnTheServerAndShowsOnTheAccountScreen() {
        MainUiActivity main = Steps.mine();
        AccountInfoActivity account = Steps.open(main, R.id.infoLL, AccountInfoActivity.class);
        assertTrue(AppRun.texts(account).containsAll(Arrays.asList("小林", "138****0001")));
        ModifyNicknameActivity nickname = Steps.open(account, R.id.nameRL, ModifyNicknameActivity.class);
        // An empty nickname must leave the confirm button disabled before a valid one is typed.
        Steps.type(nickname, R.id.nikenameCET, "");
        assertFalse(nickname.findViewById(R.id.sureBTN).isEnabled());
        Steps.type(nickname, R.id.nikenameCET, "林同学");
        nickname.findViewById(R.id.sureBTN).performClick();
        // The screen finishes once the save is done, so its finishing marks the point where the
        // server can be read.
        AppRun.await("nickname saved", nickname::isFinishing);
        assertEquals("林同学", info(PHONE, "nickName"));
        // The new name must reach the session and both screens already open, not only the server.
        assertEquals("林同学", UserSession.getInstance().getUserInfo().getBaseInfo().getNickName());
        assertTrue(AppRun.texts(account).contains("林同学"));
        assertTrue(AppRun.texts(main).containsAll(Arrays.asList("林同学", "138****0001")));
    }

    @Test
    public void aPickedPictureBecomesTheAvatarOnTheServer() throws IOException {
        AccountInfoActivity account = Steps.account();
        account.findViewById(R.id.headRL).performClick();
        Steps.pick(1);
        ImageGridActivity grid = AppRun.next(account, ImageGridActivity.class);
        // A real 800 by 800 PNG is written to the cache directory, so the Uri handed back points
        // at a readable image file.
        File picture = new File(account.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric does not deliver activity results by itself, so the picker's next activity
        // is answered with the file Uri first, and the picker's own result is then passed back to
        // the account screen.
        ShadowActivity gridShadow = shadowOf(grid);
        gridShadow.receiveResult(gridShadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        shadowOf(account).receiveResult(grid.getIntent(), gridShadow.getResultCode(), gridShadow.getResultIntent());
        Steps.told("上传成功");
        // The first stored upload is taken as this test's; its URL must be what the server now
        // keeps as headImgUrl, and it must be served from the server's own base.
        String url = server.stored("uploads").get(0).get("url").getAsString();
        assertEquals(url, info(PHONE, "headImgUrl"));
        assertTrue(url.startsWith(server.baseUrl()));
        // The session keeps a path to a local file for the avatar, so that path must name an
        // existing file.
        assertTrue(new File(UserSession.getInstance().getUserInfo().getBaseInfo().getHeadImgUrl()).isFile());
    }

    @Test
    public void loggingOutClearsTheSessionAndReturnsToSignIn() {
        AccountInfoActivity account = Steps.account();
        account.findViewById(R.id.logoutRL).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppRun.next(account, PhoneLoginActivity.class);
        assertTrue(account.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The session is cleared locally first; the server's logout request can come later, so it
        // is awaited last.
        AppRun.await("logout sent", () -> server.requests().contains("DELETE l/logout"));
    }
}
