/*
 * Signs in against the shared server and follows the home page's course paths. These are a class's
 * videos opening in BrowserActivity, a lesson with no videos, and switching class from the profile
 * tab and from the practice tab. Switches are checked through UserSession's class id. They are
 * also checked through how often the server was asked for the entrance assessment status, which
 * rises after a real switch and stays put when the class already chosen is picked.
 */
package com.pelvavex.student.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.BrowserActivity;
import com.pelvavex.student.mvp.ui.activity.CourseListActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.SwitchCourseActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.pelvavex.student.home.HomeSteps.row;
import static com.pelvavex.student.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: pick a course, watch its videos. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void aClassVideoListsItsVideosAndOneOpensItsPage() {
        MainUiActivity main = AppRun.signIn();
        RecyclerView rooms = main.findViewById(R.id.courseRV);
        AppRun.await("the class videos", () -> rooms.getChildCount() > 0);
        // The first class row opens its video list, which is expected to hold two rows.
        tap(rooms.getChildAt(0));
        CourseListActivity list = AppRun.next(main, CourseListActivity.class);
        RecyclerView videos = list.findViewById(R.id.recyclerView);
        AppRun.await("the videos", () -> videos.getChildCount() == 2);
        assertTrue(AppRun.texts(list).contains("言语理解精讲"));
        assertEquals("逻辑填空：语境分析", row(videos, 0, R.id.title));
        assertEquals("播放次数：1320", row(videos, 0, R.id.playCountTV));

        tap(videos.getChildAt(0));
        // peekNextStartedActivity reads the started intent without taking it off the queue, so the
        // page is checked by class and URL without being opened.
        Intent page = shadowOf(list).peekNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The page address is built from the test server's base URL.
        assertEquals(AppRun.server.baseUrl() + "files/video/9001.html", page.getStringExtra("intent_url"));
    }

    @Test
    public void aLessonWithoutVideosShowsTheEmptyView() {
        MainUiActivity main = AppRun.signIn();
        tap(main.findViewById(R.id.onlineExaminationTV));
        CourseListActivity list = AppRun.next(main, CourseListActivity.class);
        // This lesson has no videos, so the list shows view_empty_data in place of rows.
        AppRun.await("the empty view", () -> list.findViewById(R.id.view_empty_data).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(list).contains("行测考情"));
    }

    @Test
    public void pickingAnotherClassMovesTheSessionAndTheProfileTab() {
        MainUiActivity main = AppRun.signIn();
        tap(main.findViewById(R.id.mineCTV));
        tap(main.findViewById(R.id.categoryLL));
        SwitchCourseActivity pick = AppRun.next(main, SwitchCourseActivity.class);
        RecyclerView classes = pick.findViewById(R.id.recyclerView);
        AppRun.await("the classes", () -> classes.getChildCount() == 2);
        // The current class, the first row, carries the selected mark.
        assertEquals(View.VISIBLE, classes.getChildAt(0).findViewById(R.id.selectedIV).getVisibility());

        // Counted before the tap, so only requests the switch causes raise it.
        int checks = entranceChecks();
        tap(classes.getChildAt(1));
        assertTrue(pick.isFinishing());
        // 202 is the second row's class, and the screen closes as soon as it is picked.
        assertEquals(202, UserSession.getInstance().getClassId());
        // The home shows the new class's name without being reopened.
        assertTrue(AppRun.texts(main).contains("申论专项提升班"));
        AppRun.await("the home's entrance test re-read", () -> entranceChecks() > checks);
    }

    @Test
    public void pickingTheCurrentClassFromThePracticeTabKeepsIt() throws Exception {
        MainUiActivity main = AppRun.signIn();
        // The practice tab has its own way to change class.
        tap(main.findViewById(R.id.selectCTV));
        AppRun.await("the practice tab", () -> main.findViewById(R.id.changeCourseIV) != null);
        tap(main.findViewById(R.id.changeCourseIV));
        SwitchCourseActivity pick = AppRun.next(main, SwitchCourseActivity.class);
        RecyclerView classes = pick.findViewById(R.id.recyclerView);
        AppRun.await("the classes", () -> classes.getChildCount() == 2);
        int checks = entranceChecks();
        tap(classes.getChildAt(0));
        assertTrue(pick.isFinishing());
        // 201 is the class already chosen, so the session keeps it.
        assertEquals(201, UserSession.getInstance().getClassId());
        // When nothing should happen there is no event to wait for, so the count is compared after
        // a fixed one-second sleep.
        Thread.sleep(1000);
        assertEquals(checks, entranceChecks());
    }

    private static int entranceChecks() {
        // Counts the entries in the server's request list equal to that GET line, so repeated
        // requests each count.
        return Collections.frequency(AppRun.server.requests(), "GET c/service/v2/entranceAssessmentStatus");
    }
}
