/*
 * Signs in against the server AppRun starts once for the class, then checks that each bottom tab
 * of MainUiActivity shows the student's data and that unread counts reach the badges. Data arrives
 * asynchronously, so each test awaits the content before asserting on it. AppRun.quiet runs after
 * every test.
 */
package com.pelvavex.student.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static com.pelvavex.student.home.HomeSteps.badge;
import static com.pelvavex.student.home.HomeSteps.row;
import static com.pelvavex.student.AppRun.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the main tabs show the student's data from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void eachTabShowsTheStudentsData() {
        MainUiActivity main = AppRun.signIn();
        RecyclerView videos = main.findViewById(R.id.courseRV);
        // Rows appear only after the reply, so the child count is awaited first; the adapter then
        // holds all three items, while row reads only laid-out children.
        AppRun.await("the class videos", () -> videos.getChildCount() > 0);
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("言语理解精讲", row(videos, 0, R.id.title));
        assertTrue(AppRun.texts(main).contains("通关训练"));

        tap(main.findViewById(R.id.classCTV));
        AppRun.await("the class tab", () -> AppRun.texts(main).contains("2025省考笔试精品班"));
        // The mine tab is asserted without a wait, relying on data the earlier waits already
        // brought in.
        tap(main.findViewById(R.id.mineCTV));
        assertTrue(AppRun.texts(main).containsAll(asList("小林", "138****0001", "2025省考笔试精品班")));
        tap(main.findViewById(R.id.selectCTV));
        AppRun.await("the practice tab", () -> AppRun.texts(main).containsAll(asList("练习", "错题", "记录", "言语理解与表达")));
        // Switching to the select tab must check it and uncheck the mine tab, so both sides of the
        // switch are asserted.
        assertTrue(((CheckedTextView) main.findViewById(R.id.selectCTV)).isChecked());
        assertTrue(!((CheckedTextView) main.findViewById(R.id.mineCTV)).isChecked());
    }

    @Test
    public void unreadCountsShowOnTheBadgesAndTheLatestMessageOnHome() {
        MainUiActivity main = AppRun.signIn();
        tap(main.findViewById(R.id.hiCTV));
        // The badge text stays null while the badge is hidden, so a non-null value marks the
        // counts as arrived; 4 is the sum of the three section badges below (2 + 1 + 1).
        AppRun.await("the HI counts", () -> badge(main, "hiBadge") != null);
        assertEquals("4", badge(main, "hiBadge"));
        // The HI fragment is found by type among the attached fragments; get() fails the test if
        // none is attached.
        HIFragment hi = (HIFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HIFragment).findFirst().get();
        assertEquals(asList("2", "1", "1"), asList(badge(hi, "examBadge"), badge(hi, "guideBadge"), badge(hi, "notifyBadge")));

        tap(main.findViewById(R.id.homeCTV));
        // Back on home, the notification row must be visible and hold the latest class message.
        assertEquals(View.VISIBLE, main.findViewById(R.id.notificationLL).getVisibility());
        assertEquals("明天下午的课程调整到教学楼A-302进行。", ((TextView) main.findViewById(R.id.classMsgTV)).getText().toString());
    }
}
