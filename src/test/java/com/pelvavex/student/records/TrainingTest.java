/*
 * Checks special training and weak points from the home tab. The training test reads the task rows
 * of two lists, takes the first task through an exercise and the answer card, and expects the done
 * counter to rise by one and the row's button to change. The weak points test first hands in an
 * answer, then follows WeaknessesAscensionActivity to WrongActivity and opens practice from a
 * listed weak point.
 */
package com.pelvavex.student.records;

import android.view.View;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivity;
import com.pelvavex.student.mvp.ui.activity.WeaknessesAscensionActivity;
import com.pelvavex.student.mvp.ui.activity.WrongActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.pelvavex.student.records.RecordsSteps.cell;
import static com.pelvavex.student.records.RecordsSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 12: special training and weak points. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void specialTrainingShowsItsCountsAndBothListsAndFollowsAHandIn() {
        MainUiActivity main = AppRun.signIn();
        AppRun.await("the home tab", () -> main.findViewById(R.id.clearanceLL) != null);
        main.findViewById(R.id.clearanceLL).performClick();
        SpecialTrainingActivity training = AppRun.next(main, SpecialTrainingActivity.class);
        View first = training.findViewById(R.id.listFirstRV);
        View second = training.findViewById(R.id.listSecondRV);
        // The wait covers both lists, so the counts below are read only after both have rows.
        AppRun.await("both lists", () -> "开始答题".equals(cell(first, R.id.nameTV, "任务一：言语基础", R.id.rightRCBTN))
                && "开始答题".equals(cell(second, R.id.nameTV, "任务二：片段阅读", R.id.rightRCBTN)));
        List<String> texts = AppRun.texts(training);
        // The list is passed as the message, so a failure prints every text on the screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("2关", "4个", "本关共2个训练", "建议用时40分钟")));
        TextView done = training.findViewById(R.id.currentTaskTV);
        // The current count is read instead of fixed, so the check below holds whatever the server
        // started with.
        int before = Integer.parseInt(done.getText().toString());

        row(first, R.id.nameTV, "任务一：言语基础").findViewById(R.id.rightRCBTN).performClick();
        RecordsSteps.handInThrough(RecordsSteps.exercise(training));
        // The screen reloads after the hand-in, and the counter moving from before to before + 1
        // (for example, 0 to 1) marks the reload.
        AppRun.await("the reload", () -> String.valueOf(before + 1).equals(done.getText().toString()));
        assertEquals("查看报告", cell(first, R.id.nameTV, "任务一：言语基础", R.id.rightRCBTN));
    }

    @Test
    public void weakPointsAreListedAndOpenPractice() {
        MainUiActivity main = AppRun.signIn();
        RecordsSteps.handIn(7003, 50009, 1);
        AppRun.await("the home tab", () -> main.findViewById(R.id.weaknessLL) != null);
        main.findViewById(R.id.weaknessLL).performClick();
        // WeaknessesAscensionActivity starts WrongActivity itself, so two AppRun.next calls reach
        // the list.
        WrongActivity weak = AppRun.next(AppRun.next(main, WeaknessesAscensionActivity.class), WrongActivity.class);
        View list = weak.findViewById(R.id.recyclerView);
        AppRun.await("the weak points", () -> row(list, R.id.textTV, "数量关系") != null);
        // The first text on the screen is its title.
        assertEquals("弱项提升", AppRun.texts(weak).get(0));

        row(list, R.id.textTV, "数量关系").findViewById(R.id.contentMRL).performClick();
        ExerciseActivity practice = RecordsSteps.exercise(weak);
        assertTrue(AppRun.texts(practice).contains("数量关系"));
        // Opening practice from a weak point must fetch the error questions from the server.
        assertTrue(AppRun.server.requests().contains("GET qs/q/v1/error_question"));
    }
}
