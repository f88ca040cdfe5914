/*
 * Robolectric tests that start from the signed-in home screen and move through the mock exam,
 * simulation, expert-paper and past-paper lists into the exercise screen. They check both what the
 * lists show and what AppRun's test server stored. The static helpers find a row by its text, read
 * a row's state, answer a paper's first question correctly and hand a paper in. Each helper
 * expects the screen that the previous step opened, so the tests call them in the app's own order.
 * The server is started once for the class, and AppRun.quiet runs after every test.
 */
package com.pelvavex.student.exam;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExamRecordActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.MockExamActivity;
import com.pelvavex.student.mvp.ui.activity.OverYearAnalogueActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivity;
import com.pelvavex.student.mvp.ui.activity.SimulationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Job 9: mock exams, past and expert papers, and the exam records. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * One server serves the whole class. The paging test restarts it on the same port with an
     * extended seed and restores it afterwards.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    /**
     * The row is looked up again after the wait, because await's condition result is not handed
     * back.
     */
    static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppRun.await("a row showing " + text, () -> rowOf(list, text) != null);
        return rowOf(list, text);
    }

    /**
     * Only rows currently laid out as children are searched, so an adapter item scrolled out of
     * view is not found. Four ids are checked because the different list layouts put the name and
     * state in different views. The text must match exactly, and the first matching row wins.
     */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.nameTV, R.id.statusTV, R.id.tv_name, R.id.tv_continue}) {
                TextView view = row.findViewById(id);
                if (view != null && text.contentEquals(view.getText())) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The state a list row shows for the paper. */
    static String state(Activity screen, String paper) {
        View row = row(screen, paper);
        // statusTV is preferred and tv_continue is the fallback, which covers both list layouts
        // that rowOf searches.
        TextView view = row.findViewById(R.id.statusTV) != null ? row.findViewById(R.id.statusTV) : row.findViewById(R.id.tv_continue);
        return view.getText().toString();
    }

    static String name(View row) {
        TextView view = row.findViewById(R.id.nameTV) != null ? row.findViewById(R.id.nameTV) : row.findViewById(R.id.tv_name);
        return view.getText().toString();
    }

    /** Answers the first question of the paper right. */
    static void answerFirstRight(ExerciseActivity exercise) {
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        AppRun.await("the paper", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Pages are walked from 0 upward with no limit until one holds an lv_choices list. Pages
        // without one, such as an explanation page, are stepped over. The tag follows the
        // FragmentPagerAdapter naming of "android:switcher:" plus the pager id and position.
        for (int position = 0; ; position++) {
            pager.setCurrentItem(position);
            String tag = "android:switcher:" + R.id.viewpager + ":" + position;
            AppRun.await("page " + position, () -> exercise.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && exercise.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
            Fragment page = exercise.getSupportFragmentManager().findFragmentByTag(tag);
            ListView choices = page.getView().findViewById(R.id.lv_choices);
            if (choices != null) {
                SubjectEntity subject = (SubjectEntity) page.getArguments().getSerializable("subjectEntity");
                // rightAnswers holds 1-based option numbers as strings, so "3" becomes index 2.
                // The wait makes sure that many option rows exist before one is clicked.
                int right = Integer.parseInt(subject.questionInfo.rightAnswers.get(0)) - 1;
                AppRun.await("the options", () -> choices.getChildCount() > right);
                // Only the first right option is clicked, so the result counts as right only for a
                // question with one right answer.
                choices.performItemClick(choices.getChildAt(right), right, right);
                return;
            }
        }
    }

    static MaterialDialog dialog() {
        // Skips recorded dialogs that were already dismissed and returns the first MaterialDialog
        // still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                return (MaterialDialog) dialog;
            }
        }
        throw new AssertionError("no question asked");
    }

    /** Hands the paper in from its answer card, confirming the unanswered questions. */
    static ExerciseBulletinActivity handIn(ExerciseActivity exercise) {
        // The answer-card button is awaited until enabled, which the tests use as the sign that
        // the paper has loaded.
        AppRun.await("the answer card", () -> exercise.findViewById(R.id.iv_report_card).isEnabled());
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_report_card));
        ReportCardActivity card = AppRun.next(exercise, ReportCardActivity.class);
        AppRun.tapAfterPause(card.findViewById(R.id.commit));
        // The positive button confirms handing in with questions still open; without it the report
        // screen would not be reached.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        return AppRun.next(card, ExerciseBulletinActivity.class);
    }

    /** The list of a page of the past papers. */
    static RecyclerView page(OverYearAnalogueActivity years, int position) {
        Fragment page = years.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        // Returns null until the pager has created the page and its view, so callers can poll it
        // inside AppRun.await.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    static QuestionExerciseActivity practice(MainUiActivity main) {
        // The subjectLL entry on the home screen opens the question bank screen.
        main.findViewById(R.id.subjectLL).performClick();
        return AppRun.next(main, QuestionExerciseActivity.class);
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void handedInMockExamShowsDoneAndItsScoreInTheExamRecords() {
        MainUiActivity main = AppRun.signIn();
        main.findViewById(R.id.simLL).performClick();
        MockExamActivity mock = AppRun.next(main, MockExamActivity.class);
        View row = row(mock, "未完成");
        String paper = name(row);
        row.findViewById(R.id.contentMRL).performClick();
        ExerciseActivity exercise = AppRun.next(mock, ExerciseActivity.class);
        answerFirstRight(exercise);
        ExerciseBulletinActivity report = handIn(exercise);

        AppRun.await("the score", () -> AppRun.texts(report).contains("正确1题"));
        // The mock list is still alive under the report screen, and state waits for its row to
        // show again.
        assertEquals("已完成", state(mock, paper));
        JsonObject kept = null;
        // Keeps the last handed-in record with that title. If none exists, kept stays null and the
        // next assertion fails with an exception.
        for (JsonObject record : AppRun.server.stored("records")) {
            kept = paper.equals(record.get("title").getAsString()) && record.get("status").getAsInt() == 2 ? record : kept;
        }
        assertEquals(1, kept.get("rightNumber").getAsInt());

        main.findViewById(R.id.mineCTV).performClick();
        AppRun.await("the mine tab", () -> main.findViewById(R.id.recordLL) != null);
        main.findViewById(R.id.recordLL).performClick();
        ExamRecordActivity exams = AppRun.next(main, ExamRecordActivity.class);
        AppRun.await("the exam in the records", () -> AppRun.texts(exams).contains(paper));
        List<String> texts = AppRun.texts(exams);
        // Expects the right count two texts after the paper's title in the screen's text order; on
        // failure the message prints every text.
        assertEquals(texts.toString(), "做对1道，", texts.get(texts.indexOf(paper) + 2));
    }

    @Test
    public void eachListShowsItsOwnKindOfPaper() {
        QuestionExerciseActivity practice = practice(AppRun.signIn());
        practice.findViewById(R.id.simTV).performClick();
        SimulationActivity normal = AppRun.next(practice, SimulationActivity.class);
        row(normal, "行测模拟卷（一）");
        assertFalse(AppRun.texts(normal).contains("专家密卷（一）"));

        practice.findViewById(R.id.professionTV).performClick();
        SimulationActivity expert = AppRun.next(practice, SimulationActivity.class);
        row(expert, "专家密卷（一）");
        assertEquals("专家密卷", AppRun.texts(expert).get(0));
        assertFalse(AppRun.texts(expert).contains("行测模拟卷（一）"));

        practice.findViewById(R.id.historyTV).performClick();
        OverYearAnalogueActivity years = AppRun.next(practice, OverYearAnalogueActivity.class);
        // Both pages are awaited together because the pager builds page 1 next to page 0. Each
        // page is then checked not to hold the other group's paper.
        AppRun.await("both groups", () -> page(years, 0) != null && rowOf(page(years, 0), "2022年国考行测真题（节选）") != null
                && page(years, 1) != null && rowOf(page(years, 1), "2021年事业单位真题（节选）") != null);
        assertEquals(null, rowOf(page(years, 0), "2021年事业单位真题（节选）"));
        assertEquals(null, rowOf(page(years, 1), "2022年国考行测真题（节选）"));
        rowOf(page(years, 1), "2021年事业单位真题（节选）").findViewById(R.id.contentMRL).performClick();
        ExerciseActivity exercise = AppRun.next(years, ExerciseActivity.class);
        // An enabled answer-card button shows that the past paper opened and loaded.
        AppRun.await("the paper", () -> exercise.findViewById(R.id.iv_report_card).isEnabled());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfPapers() throws Exception {
        // Builds twenty JSON entries named 行测模拟卷3 to 行测模拟卷22, with ids running from 7130 (7100 +
        // 10×3) to 7320 in steps of 10, all using question 50001. Each entry ends with a comma so
        // the seed's own entries can follow.
        StringBuilder morePapers = new StringBuilder("\"sets\": [\n");
        for (int i = 3; i <= 22; i++) {
            morePapers.append("{\"id\": ").append(7100 + 10 * i).append(", \"kind\": \"simulation\", \"group\": 1, \"name\": \"行测模拟卷")
                    .append(i).append("\", \"difficult\": \"一般\", \"isNew\": 0, \"examType\": 4, \"questions\": [50001]},");
        }
        // Twenty papers ahead of the seed's two, which come 21st and 22nd, on a third page of ten.
        // A full second page leaves paging on. The same port: the app of this test was pointed at
        // it before the test began.
        AppRun.server(AppRun.server.port(), AppRun.seed("\"sets\": [\n", morePapers.toString()));
        try {
            QuestionExerciseActivity practice = practice(AppRun.signIn());
            practice.findViewById(R.id.simTV).performClick();
            SimulationActivity list = AppRun.next(practice, SimulationActivity.class);
            RecyclerView papers = list.findViewById(R.id.recyclerView);
            // Waits for the first added paper, which shows that the first page has loaded before
            // any scrolling starts.
            row(list, "行测模拟卷3");
            // Each poll scrolls down 10000 px to reach the end of the list and trigger the next
            // load. It stops once the seed's second paper, the 22nd item, appears.
            AppRun.await("the third page", () -> {
                papers.scrollBy(0, 10000);
                return rowOf(papers, "行测模拟卷（二）") != null;
            });
            // 22 items is twenty added plus the seed's two, so three pages loaded and none
            // repeated.
            assertEquals(22, papers.getAdapter().getItemCount());
        } finally {
            // The finally block restores the default seed even when an assertion fails, so the
            // other tests see the original papers.
            AppRun.server(AppRun.server.port(), null);
        }
    }

    @Test
    public void savedPaperOffersToContinueUntilHandedIn() {
        QuestionExerciseActivity practice = practice(AppRun.signIn());
        practice.findViewById(R.id.simTV).performClick();
        SimulationActivity list = AppRun.next(practice, SimulationActivity.class);
        String paper = "行测模拟卷（二）";
        row(list, paper).findViewById(R.id.contentMRL).performClick();
        ExerciseActivity exercise = AppRun.next(list, ExerciseActivity.class);
        answerFirstRight(exercise);
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_back));
        // The positive answer to the back prompt keeps the answered question as a draft.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        AppRun.await("the draft kept", () -> state(list, paper).equals("继续做题"));

        // Tapping the same row reopens the drafted paper, which is then handed in from its answer
        // card.
        AppRun.tapAfterPause(row(list, paper).findViewById(R.id.contentMRL));
        ExerciseBulletinActivity report = handIn(AppRun.next(list, ExerciseActivity.class));
        AppRun.await("the score", () -> AppRun.texts(report).contains("正确1题"));
        AppRun.await("the draft ended", () -> state(list, paper).equals("开始练习"));
    }

    @Test
    public void emptyMockListShowsItsViewAndATapReloads() {
        MainUiActivity main = AppRun.signIn();
        // The signed-in class id is saved first so that it can be restored before the reload.
        long classId = UserSession.getInstance().getClassId();
        UserSession.getInstance().setClassId(202);
        main.findViewById(R.id.simLL).performClick();
        MockExamActivity mock = AppRun.next(main, MockExamActivity.class);
        View empty = mock.findViewById(R.id.view_empty_data);
        AppRun.await("the empty view", () -> empty.isShown());

        UserSession.getInstance().setClassId(classId);
        AppRun.tapAfterPause(empty);
        assertNotNull(row(mock, "第一次全真模考"));
        assertFalse(empty.isShown());
    }
}
