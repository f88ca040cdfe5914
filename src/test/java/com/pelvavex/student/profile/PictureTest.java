/*
 * Seeds a question whose content starts with an img tag pointing at the server's own address, then
 * opens that question from the question bank. It taps the picture span and checks that
 * ImageViewSmoothActivity loads the picture from the server and closes on a tap. The port is
 * chosen before the server starts because the seed must carry the picture's full URL.
 */
package com.pelvavex.student.profile;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ImageViewSmoothActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;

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
        // A ServerSocket on port 0 takes a free port from the system; it is closed at once so the
        // server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        picture = "http://127.0.0.1:" + port + "/files/pictures/q.png";
        // The seed puts the img tag at the start of a type 1 question's content; the escaped
        // quotes keep the JSON string valid.
        server = AppRun.server(port, AppRun.seed("\"type\": 1, \"content\": \"",
                "\"type\": 1, \"content\": \"<img src=\\\"" + picture + "\\\">"));
    }

    private static ClickableSpan[] pictures(TextView text) {
        // Text that is not Spanned has no spans, so an empty array means no picture yet; each
        // picture is expected as one ClickableSpan.
        return text.getText() instanceof Spanned
                ? ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aQuestionPictureOpensAloneAndATapClosesIt() {
        // The first chapter's practice, whose questions have no reading material: the daily
        // practice starts at another question each day.
        QuestionExerciseActivity bank = Steps.open(AppRun.signIn(), R.id.subjectLL, QuestionExerciseActivity.class);
        RecyclerView subjects = bank.findViewById(R.id.listARV);
        AppRun.await("the subjects", () -> subjects.getChildCount() == 4);
        subjects.getChildAt(0).findViewById(R.id.leftLL).performClick();
        AppRun.await("the chapters", () -> subjects.getChildCount() == 6);
        subjects.getChildAt(1).findViewById(R.id.contentMRL).performClick();
        ExerciseActivity exercise = AppRun.next(bank, ExerciseActivity.class);
        // The question view appears only after the exercise loads, so its presence is awaited
        // before its spans are counted.
        AppRun.await("a question", () -> exercise.findViewById(R.id.tv_subject_title) != null);
        TextView question = exercise.findViewById(R.id.tv_subject_title);
        AppRun.await("the question's picture", () -> pictures(question).length == 1);
        pictures(question)[0].onClick(question);
        ImageViewSmoothActivity shown = AppRun.next(exercise, ImageViewSmoothActivity.class);
        // The URL handed to the picture screen must be the seeded one, unchanged.
        assertEquals(picture, shown.getIntent().getStringExtra("picUrl"));
        // The progress view hides when loading ends. The drawable and the request log then show
        // that the picture came from the server, and the absence of any toast means no error was
        // reported.
        AppRun.await("the picture", () -> !shown.findViewById(R.id.progress).isShown());
        assertNotNull(((ImageView) shown.findViewById(R.id.img)).getDrawable());
        assertTrue(server.requests().contains("GET files/pictures/q.png"));
        assertNull(ShadowToast.getTextOfLatestToast());
        shown.findViewById(R.id.rl_content).performClick();
        AppRun.await("the picture closed", shown::isFinishing);
    }
}
