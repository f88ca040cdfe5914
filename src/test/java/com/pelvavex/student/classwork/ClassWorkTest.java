/*
 * Drives the class work reached from the home tab: class exercise, exclusive classroom and stage
 * tests. The network is cut by stopping AppRun.server and brought back by starting a StandInServer
 * on the same port, which lets the error views and their retries be checked. serverUp also runs
 * after each test, so no test leaves the server down. Finished sets are signalled by posting
 * ExerciseActionLabels on the default EventBus, and texts, rows, findText and rowOf read what the
 * screens show.
 */
package com.pelvavex.student.classwork;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.ui.activity.ClassExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.CourseListActivity;
import com.pelvavex.student.mvp.ui.activity.ExclusiveClassroomActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.activity.FormativeTestActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: class work reached from the home tab (class exercise, exclusive classroom, stage tests). */
@RunWith(RobolectricTestRunner.class)
public class ClassWorkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void classExerciseShowsThePickedDayAndARetryReloadsIt() throws IOException {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.exclusiveLL).performClick();
        ClassExerciseActivity screen = AppRun.next(main, ClassExerciseActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Today's list holds only the one homework row.
        AppRun.await("today's homework", () -> rows(list).equals(Collections.singletonList("课后作业：逻辑判断")));

        // Yesterday has its own homework; on the 1st the 2nd is picked, a day without any.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Stopping the server before the tap makes loading the other day fail.
        serverDown();
        // Picks yesterday, or the 2nd when today is the 1st; on the 15th, the 14th is picked.
        AppRun.tapDay(screen.findViewById(R.id.calendarView), today > 1 ? today - 1 : 2);
        AppRun.await("the error view", () -> visible(screen, R.id.view_load_error));
        // A failed load leaves no rows, rather than today's.
        assertTrue(rows(list).isEmpty());
        serverUp();
        // Tapping the error view retries the same day, now that the server is back.
        screen.findViewById(R.id.view_load_error).performClick();
        if (today > 1) {
            AppRun.await("yesterday's homework", () -> rows(list).equals(Collections.singletonList("课后作业：定义判断")));
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The row starts the exercise with the homework's set id in the serializable
            // parameter.
            assertEquals(7402, ((ExerciseParamEntity) shadowOf(screen).getNextStartedActivity()
                    .getSerializableExtra("exerciseParamEntity")).sid);
        } else {
            // On the 1st the picked day has no homework, so the empty view shows.
            AppRun.await("the empty view", () -> visible(screen, R.id.view_empty_data));
        }
    }

    @Test
    public void submittedHomeworkOpensItsReport() {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.exclusiveLL).performClick();
        ClassExerciseActivity screen = AppRun.next(main, ClassExerciseActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppRun.await("today's homework", () -> rows(list).size() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent exercise = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        ExerciseParamEntity param = (ExerciseParamEntity) exercise.getSerializableExtra("exerciseParamEntity");
        // The homework's list type is 9, which submitted passes back below.
        assertEquals(9, param.listType);

        // After the submit event for this set and type, the same row opens the report screen
        // instead of the exercise.
        submitted(param.sid, 9);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExerciseBulletinActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the set id as setId.
        assertEquals(param.sid, report.getLongExtra("setId", 0));
    }

    @Test
    public void exclusiveClassroomLoadsEachPageWhenItIsShown() {
        MainUiActivity main = AppRun.signIn();
        // Counts requests by their exact method and path, so the count covers only loads of this
        // list.
        long before = count("GET c/resource/v2/resourceCourceList");
        main.findViewById(R.id.moreRCB).performClick();
        ExclusiveClassroomActivity screen = AppRun.next(main, ExclusiveClassroomActivity.class);
        AppRun.await("the first page", () -> AppRun.texts(screen).contains("数量关系速解"));
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("行测", "申论", "言语理解精讲")));
        // Opening the screen loads only the first page: exactly one more request.
        assertEquals(before + 1, count("GET c/resource/v2/resourceCourceList"));

        ((ViewPager) screen.findViewById(R.id.classRoomVP)).setCurrentItem(1);
        // Showing the second page makes its own request, the second one.
        AppRun.await("the second page", () -> AppRun.texts(screen).contains("申论写作入门"));
        assertEquals(before + 2, count("GET c/resource/v2/resourceCourceList"));
        // findText searches the whole window, and rowOf climbs to the list row holding the title;
        // clicking that row opens the course list.
        rowOf(findText(screen.getWindow().getDecorView(), "申论写作入门")).performClick();
        Intent videos = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), videos.getComponent().getClassName());
        // The course list gets the course's id and title as extras.
        assertEquals("803", videos.getStringExtra("intent_content_key"));
        assertEquals("申论写作入门", videos.getStringExtra("intent_title_key"));
    }

    @Test
    public void exclusiveClassroomRetriesItsTitles() throws IOException {
        MainUiActivity main = AppRun.signIn();
        // With the server down before the screen opens, loading the page titles fails.
        serverDown();
        main.findViewById(R.id.moreRCB).performClick();
        ExclusiveClassroomActivity screen = AppRun.next(main, ExclusiveClassroomActivity.class);
        AppRun.await("the error view", () -> visible(screen, R.id.view_load_error));
        serverUp();
        // Retrying from the error view loads the titles and the pages.
        screen.findViewById(R.id.view_load_error).performClick();
        AppRun.await("the pages", () -> AppRun.texts(screen).contains("言语理解精讲"));
    }

    @Test
    public void stageTestsOpenTheirExerciseAndFollowASubmission() {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.stageLL).performClick();
        FormativeTestActivity screen = AppRun.next(main, FormativeTestActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two stage tests are listed, and the first is not yet done.
        AppRun.await("the stage tests", () -> rows(list).size() == 2);
        assertEquals("[阶段测评：言语理解, 未完成]", texts(list.findViewHolderForAdapterPosition(0).itemView).toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExerciseParamEntity param = (ExerciseParamEntity) shadowOf(screen).getNextStartedActivity()
                .getSerializableExtra("exerciseParamEntity");
        // Set id 7301, list type 11 and exam type 4 are passed to the exercise.
        assertEquals(7301, param.sid);
        assertEquals(11, param.listType);
        assertEquals(4, param.examType);

        submitted(7301, 11);
        // The submit event changes the row's status without a reload.
        assertEquals("[阶段测评：言语理解, 已完成]", texts(list.findViewHolderForAdapterPosition(0).itemView).toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The finished test now opens the report with its set id.
        assertEquals(7301, shadowOf(screen).getNextStartedActivity().getLongExtra("setId", 0));
    }

    @Test
    public void stageTestsShowTheEmptyAndTheErrorView() throws IOException {
        MainUiActivity main = AppRun.signIn();
        // With class id 202 the list comes back empty and the empty view shows.
        UserSession.getInstance().setClassId(202);
        main.findViewById(R.id.stageLL).performClick();
        FormativeTestActivity screen = AppRun.next(main, FormativeTestActivity.class);
        AppRun.await("the empty view", () -> visible(screen, R.id.view_empty_data));

        // Switches back to class 201 before retrying; the server is then stopped, so the retry
        // from the empty view fails.
        UserSession.getInstance().setClassId(201);
        serverDown();
        // Lets the earlier refresh finish closing before the next retry is tapped.
        aMomentLater();
        screen.findViewById(R.id.view_empty_data).performClick();
        AppRun.await("the error view", () -> visible(screen, R.id.view_load_error));
        serverUp();
        aMomentLater();
        screen.findViewById(R.id.view_load_error).performClick();
        // With the server back, the retry from the error view lists both tests.
        AppRun.await("the stage tests", () -> rows(screen.findViewById(R.id.recyclerView)).size() == 2);
    }

    // ---- helpers ----

    private static int downPort;

    /** The server goes away, as when the network drops. */
    static void serverDown() {
        // Remembers the port so serverUp can start the server at the same address; downPort is 0
        // while the server is up.
        downPort = AppRun.server.port();
        AppRun.server.stop();
    }

    /** The server comes back at the same address (after each test as well). */
    @After
    public void serverUp() throws IOException {
        // Does nothing when the server was never stopped, and resetting downPort to 0 makes a
        // repeat call do nothing. This matters because serverUp runs both inside tests and after
        // each test.
        if (downPort != 0) {
            // Starts a new server on the remembered port and makes it AppRun.server.
            AppRun.server = StandInServer.start(downPort);
            downPort = 0;
        }
    }

    /** Lets the main thread's short delays run (the refresh header closes after 5 ms). */
    static void aMomentLater() {
        // Advances the main looper's clock by one second, far past the 5 ms delay, and runs
        // everything that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What the exercise screen posts once a set is handed in. */
    static void submitted(long setId, int listType) {
        ExerciseActionLabels event = new ExerciseActionLabels();
        event.label = ExerciseActionLabels.ACTION_SUBMIT;
        // timeSpent carries the set id and extraInt1 the list type.
        event.timeSpent = setId;
        event.extraInt1 = listType;
        EventBus.getDefault().post(event);
        // The condition is true at once, so this returns after AppRun.await's first check.
        AppRun.await("the event", () -> true);
    }

    static boolean visible(android.app.Activity screen, int id) {
        // isShown is false when the view or any of its ancestors is not visible, or when the view
        // is not attached to a window.
        return screen.findViewById(id).isShown();
    }

    static long count(String request) {
        // Matches whole request strings exactly, such as "GET c/resource/v2/resourceCourceList".
        return AppRun.server.requests().stream().filter(request::equals).count();
    }

    /** The first text of each row shown. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A laid-out row with no shown text makes get(0) throw.
            out.add(texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Collects only text that is non-empty and shown, EditTexts included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // Children follow their parent in order, so the list reads depth first, top to bottom.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static View findText(View view, String text) {
        // Matches by content regardless of visibility; the first match in depth-first order wins,
        // and null means none was found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that holds view. */
    static View rowOf(View view) {
        // The view must sit inside a RecyclerView row; the climb stops at the child whose parent
        // is the RecyclerView.
        return view.getParent() instanceof RecyclerView ? view : rowOf((View) view.getParent());
    }
}
