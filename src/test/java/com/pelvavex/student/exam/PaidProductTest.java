/*
 * Drives the two paid exam screens through buying. Each screen is started directly after a
 * sign-in, and the way to pay is picked in the dialog that the buy button raises. The shared
 * server starts once for the class. After each test the app is quieted and the stubbed Alipay
 * status is cleared. The first test checks that a failed payment leaves buying and reserving open.
 * The second test takes one screen through WeChat Pay, then a stubbed status of "8000", then
 * "9000", and shows that only the last shows the result and locks buying.
 */
package com.pelvavex.student.exam;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.pay.PayResultEvent;
import com.pelvavex.student.mvp.ui.activity.ExpertDenseVolumeActivity;
import com.pelvavex.student.mvp.ui.activity.ModelCompetitionActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 10: paid exam products. Nothing in the app opens these two screens yet, so they start as the
 * system would start them, after the student signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidProductTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void unpaidAgain() {
        AppRun.quiet();
        // Only onlyAPaidAnswerUnlocks sets a status, and clearing it here keeps "9000" from
        // carrying into the next test.
        PayTask.setResultStatusForTest(null);
    }

    /** The pay answers the screens were sent. */
    public static class Answers {
        /**
         * Filled on the main thread by payCallback, so the test can wait until an answer has been
         * posted.
         */
        final List<String> messages = new ArrayList<>();

        @Subscriber(mode = ThreadMode.MAIN)
        public void payCallback(PayResultEvent event) {
            messages.add(event.message);
        }
    }

    /**
     * Signs in first so the screen finds a session, then setup() takes it through create, start,
     * resume and becoming visible.
     */
    static <A extends Activity> A open(Class<A> screen) {
        AppRun.signIn();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps buy and picks a way to pay: 0 Alipay, 1 WeChat Pay. */
    static void buy(Activity screen, int way) {
        AppRun.tapAfterPause(screen.findViewById(R.id.buyTV));
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Position and id are both the option index, and getChildAt(way) needs the dialog's list
        // already laid out with that row.
        ways.performItemClick(ways.getChildAt(way), way, way);
    }

    static boolean resultShown(Activity screen) {
        return screen.findViewById(R.id.resultRIL).isShown();
    }

    @Test
    public void alipayAnswersUnpaidAndNothingIsUnlocked() {
        ExpertDenseVolumeActivity screen = open(ExpertDenseVolumeActivity.class);
        buy(screen, 0);
        // With no status stubbed, the Alipay path ends in the failure text while buy stays enabled
        // and the reserve row stays shown.
        AppRun.await("the pay result", () -> resultShown(screen));
        assertTrue(AppRun.texts(screen).contains("支付失败"));
        assertTrue(screen.findViewById(R.id.buyTV).isEnabled());
        assertTrue(screen.findViewById(R.id.reserveMRL).isShown());

        // The first back press closes only the result view, and the screen is still running
        // afterwards.
        screen.onBackPressed();
        assertFalse(resultShown(screen) || screen.isFinishing());
        AppRun.tapAfterPause(screen.findViewById(R.id.reserveTV));
        assertFalse(screen.findViewById(R.id.reserveTV).isEnabled());
        assertTrue(AppRun.texts(screen).contains("已预约"));
        // With the result view gone, back now finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyAPaidAnswerUnlocks() {
        ModelCompetitionActivity screen = open(ModelCompetitionActivity.class);
        // WeChat Pay shows the failure text at once, without the wait the Alipay path needs.
        buy(screen, 1);
        assertTrue(AppRun.texts(screen).contains("支付失败"));
        screen.onBackPressed();

        Answers answers = new Answers();
        // Registered only around the "8000" attempt, so the wait below ends when a pay answer is
        // posted even though no result view appears.
        EventBus.getDefault().register(answers);
        PayTask.setResultStatusForTest("8000");
        buy(screen, 0);
        AppRun.await("the pay answer", () -> !answers.messages.isEmpty());
        assertFalse(resultShown(screen));
        EventBus.getDefault().unregister(answers);

        // With the subscriber gone, "9000" makes the result view show the success text, relabels
        // buy and disables it.
        PayTask.setResultStatusForTest("9000");
        buy(screen, 0);
        AppRun.await("the pay result", () -> resultShown(screen));
        assertTrue(AppRun.texts(screen).contains("支付成功"));
        assertEquals("已购买", ((TextView) screen.findViewById(R.id.buyTV)).getText().toString());
        assertFalse(screen.findViewById(R.id.buyTV).isEnabled());

        // Once bought, applying works too: one tap disables the apply button.
        AppRun.tapAfterPause(screen.findViewById(R.id.applyTV));
        assertFalse(screen.findViewById(R.id.applyTV).isEnabled());
    }
}
