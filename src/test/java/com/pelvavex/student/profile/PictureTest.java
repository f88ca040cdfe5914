package com.pelvavex.student.profile;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ImageViewSmoothActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 25: a picture in a question opens alone and closes on a tap. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    private static StandInServer server;
    private static String picture;

    @BeforeClass
    public static void start() throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        picture = "http://127.0.0.1:" + port + "/files/pictures/q.png";
        server = AppRun.server(port, Steps.seed("\"type\": 1, \"content\": \"",
                "\"type\": 1, \"content\": \"<img src=\\\"" + picture + "\\\">"));
    }

    private static ClickableSpan[] pictures(TextView text) {
        return text.getText() instanceof Spanned
                ? ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aQuestionPictureOpensAloneAndATapClosesIt() {
        ExerciseActivity exercise = Steps.exercise(AppRun.signIn());
        TextView question = exercise.findViewById(R.id.tv_subject_title);
        AppRun.await("the question's picture", () -> pictures(question).length == 1);
        pictures(question)[0].onClick(question);
        ImageViewSmoothActivity shown = AppRun.next(exercise, ImageViewSmoothActivity.class);
        assertEquals(picture, shown.getIntent().getStringExtra("picUrl"));
        AppRun.await("the picture", () -> !shown.findViewById(R.id.progress).isShown());
        assertNotNull(((ImageView) shown.findViewById(R.id.img)).getDrawable());
        assertTrue(server.requests().contains("GET files/pictures/q.png"));
        assertNull(ShadowToast.getTextOfLatestToast());
        shown.findViewById(R.id.rl_content).performClick();
        AppRun.await("the picture closed", shown::isFinishing);
    }
}
