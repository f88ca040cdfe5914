/*
 * Checks the message tab's unread badges and the special training tasks. badge reads a QBadgeView
 * field by reflection, so the badges of MainUiActivity and HIFragment can be compared with the
 * expected unread counts. The task screens are reached from the home tab, and task progress is
 * driven by posting ExerciseActionLabels on the default EventBus.
 */
package com.pelvavex.student.classlife;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.GetAllTaskActivity;
import com.pelvavex.student.mvp.ui.activity.HIMessageDetailActivity;
import com.pelvavex.student.mvp.ui.activity.HIMessageListActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivity;
import com.pelvavex.student.mvp.ui.activity.TaskDetailActivity;
import com.pelvavex.student.mvp.ui.fragment.HIFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Arrays;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: messages with their unread counts, and the tasks of the special training. */
@RunWith(RobolectricTestRunner.class)
public class MessageTaskTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    /** The count a badge shows (0 while hidden). */
    private static int badge(Object owner, String field) {
        // The field must be declared on the owner's own class, not inherited. A missing field or
        // failed access becomes an AssertionError, and text that is not a number throws
        // NumberFormatException.
        try {
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            String text = ((QBadgeView) f.get(owner)).getBadgeText();
            return text == null ? 0 : Integer.parseInt(text);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void openingTheNoticesShowsThemAndTheirBadgesDrop() {
        MainUiActivity main = AppRun.signIn();
        AppRun.tap(main.findViewById(R.id.hiCTV));
        // The message fragment is picked from the fragments the activity holds after the tab is
        // tapped; get() throws if none is there.
        HIFragment hi = (HIFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HIFragment).findFirst().get();
        // The tab's badge is set only once the unread counts arrive.
        AppRun.await("the unread counts", () -> badge(main, "hiBadge") > 0);
        // The exam, guide and notice badges show 2, 1 and 1, and the tab's badge shows their
        // total, 4.
        assertEquals(Arrays.asList(2, 1, 1, 4), Arrays.asList(badge(hi, "examBadge"), badge(hi, "guideBadge"),
                badge(hi, "notifyBadge"), badge(main, "hiBadge")));

        AppRun.tap(hi.getView().findViewById(R.id.ll_exam));
        HIMessageListActivity list = AppRun.next(main, HIMessageListActivity.class);
        AppRun.await("the notices", () -> AppRun.texts(list).contains("第一次全真模考将于本周六上午九点开始，请提前十分钟入场。"));
        // Waits out the loading dialog so that all of the list's texts are drawn.
        ClassLife.awaitLoaded();
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("公告", "阶段测评：言语理解已开放，请在本周内完成。")));
        AppRun.await("the badges to drop", () -> badge(hi, "examBadge") == 0);
        // Opening the exam notices clears their 2, leaving 4 - 2 = 2 on the tab.
        assertEquals(2, badge(main, "hiBadge"));
        // Opening the list reports the notices as read; message 602 is among them.
        assertTrue(AppRun.server.stored("readMessages").toString().contains("\"messageId\":602"));

        AppRun.tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.contentMRL));
        HIMessageDetailActivity detail = AppRun.next(list, HIMessageDetailActivity.class);
        // The detail shows the title, then the author followed by a space and more text, then the
        // content.
        assertEquals("阶段测评开放", AppRun.texts(detail).get(0));
        assertTrue(AppRun.texts(detail).get(1).startsWith("陈老师 "));
        assertEquals("阶段测评：言语理解已开放，请在本周内完成。", AppRun.texts(detail).get(2));
    }

    /**
     * Walks from sign-in through the clearance tile, the special training screen, its all-tasks
     * link and the gate list, then taps the first gate, which must be listed first.
     */
    private static TaskDetailActivity firstGate() {
        MainUiActivity main = AppRun.signIn();
        AppRun.tap(main.findViewById(R.id.clearanceLL));
        SpecialTrainingActivity training = AppRun.next(main, SpecialTrainingActivity.class);
        AppRun.await("the training", () -> AppRun.texts(training).contains("查看全部任务"));
        AppRun.tap(training.findViewById(R.id.getTotalTaskTV));
        GetAllTaskActivity tasks = AppRun.next(training, GetAllTaskActivity.class);
        AppRun.await("the gates", () -> AppRun.texts(tasks).contains("第二关：数量与推理"));
        assertEquals("第一关：言语理解", AppRun.texts(tasks).get(0));
        AppRun.tap(((RecyclerView) tasks.findViewById(R.id.recyclerView)).getChildAt(0));
        return AppRun.next(tasks, TaskDetailActivity.class);
    }

    @Test
    public void aGateOpensItsTasksAndATaskItsExercise() {
        TaskDetailActivity detail = firstGate();
        // The gate shows its title, one task and that task's start button.
        assertEquals("[第一关：言语理解, 任务一：言语基础, 开始答题]", AppRun.texts(detail).toString());
        AppRun.tap(((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rightRCBTN));
        // The start button opens ExerciseActivity.
        assertEquals(ExerciseActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedThenSubmittedTaskIsMarkedInTheList() {
        TaskDetailActivity detail = firstGate();
        // timeSpent and extraInt1 hold the set id and list type, as ClassWorkTest.submitted fills
        // them. The same object is posted twice with only its label changed.
        ExerciseActionLabels event = new ExerciseActionLabels();
        event.extraInt1 = 10;
        event.timeSpent = 7701;
        event.label = ExerciseActionLabels.ACTION_SAVE;
        EventBus.getDefault().post(event);
        // After a save, the task's button offers to continue.
        AppRun.await("the task in progress", () -> AppRun.texts(detail).contains("继续答题"));
        event.label = ExerciseActionLabels.ACTION_SUBMIT;
        EventBus.getDefault().post(event);
        // After a submit, the task's button offers the report.
        AppRun.await("the task done", () -> AppRun.texts(detail).contains("查看报告"));
    }
}
