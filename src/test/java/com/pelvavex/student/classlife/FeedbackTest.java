/*
 * Sends feedback from the mine tab. A picture is added through the image picker by giving it a PNG
 * written to the cache dir, text is typed and the send button tapped, and the server's stored
 * feedback and the toasts are then checked. The second test covers blank text, refused on the
 * device, and over-long text, refused by the server.
 */
package com.pelvavex.student.classlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.FeedbackActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: send feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    private static FeedbackActivity feedback() {
        MainUiActivity main = AppRun.signIn();
        AppRun.tap(main.findViewById(R.id.mineCTV));
        AppRun.tap(main.findViewById(R.id.feedbackLL));
        return AppRun.next(main, FeedbackActivity.class);
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void feedbackWithAPictureIsSent() throws IOException {
        FeedbackActivity feedback = feedback();
        // The send button starts disabled.
        assertFalse(feedback.findViewById(R.id.sureBTN).isEnabled());
        RecyclerView pictures = feedback.findViewById(R.id.recyclerView);
        // The first slot of the picture list opens the picker.
        AppRun.tap(pictures.getChildAt(0));
        ImageGridActivity picker = AppRun.next(feedback, ImageGridActivity.class);
        File png = new File(feedback.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 bitmap compressed to PNG gives the picker a real file to return.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own pending start-for-result gets RESULT_OK with the file's Uri; the picker
        // then finishes, and its result is passed on to the feedback screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        ClassLife.returnResult(feedback, picker);
        // After the pick, the picture list holds two children.
        AppRun.await("the picture", () -> pictures.getChildCount() == 2);

        ((EditText) feedback.findViewById(R.id.contentTET)).setText("做题页面字太小");
        AppRun.tap(feedback.findViewById(R.id.sureBTN));
        AppRun.await("the feedback to be sent", feedback::isFinishing);
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        // Stored with the signed-in student's id and the typed text.
        assertTrue(AppRun.server.stored("feedback").toString().contains("\"studentId\":10001,\"content\":\"做题页面字太小\""));
    }

    @Test
    public void blankTextIsToldAndARefusalShowsTheServersWord() {
        FeedbackActivity feedback = feedback();
        EditText text = feedback.findViewById(R.id.contentTET);
        text.setText("   ");
        int asked = AppRun.server.requests().size();
        AppRun.tap(feedback.findViewById(R.id.sureBTN));
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        // Text of only spaces stays on the device: no request is made.
        assertEquals(asked, AppRun.server.requests().size());

        // 501 copies of one character, made by replacing each zero char of a 501-long array.
        text.setText(new String(new char[501]).replace('\0', '慢'));
        AppRun.tap(feedback.findViewById(R.id.sureBTN));
        // This text passes the device check and reaches the server, whose refusal shows as a
        // toast; the screen stays open.
        AppRun.await("the refusal", () -> "反馈内容不能超过500字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }
}
