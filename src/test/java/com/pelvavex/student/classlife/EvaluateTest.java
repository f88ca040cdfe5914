/*
 * Evaluates teachers and the head teacher's service through the UI. The class tab leads to the
 * evaluation list, a teacher's button opens the questionnaire, and answer fills its rows before
 * the commit button is tapped. The tests then read the toasts, the refreshed list and what the
 * server stored under evaluations and satisfaction. The first test sends both seeded evaluations,
 * so an evaluated teacher drops out of the list, and it ends by calling AppRun.server again on the
 * same port.
 */
package com.pelvavex.student.classlife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.EditEvaluateActivity;
import com.pelvavex.student.mvp.ui.activity.EvaluateActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.SatisfactionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 19: evaluate teachers and classes, and the head teacher's service. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    private static EvaluateActivity evaluations() {
        MainUiActivity main = ClassLife.classTab();
        AppRun.tap(main.findViewById(R.id.commentLL));
        EvaluateActivity evaluate = AppRun.next(main, EvaluateActivity.class);
        // The second teacher's name shows once the list has loaded.
        AppRun.await("the teachers", () -> AppRun.texts(evaluate).contains("赵助教"));
        return evaluate;
    }

    /** Opens the questionnaire of the teacher named. */
    private static EditEvaluateActivity questionnaire(EvaluateActivity evaluate, String teacher) {
        // Only rows currently laid out are searched, and a row without a name view is skipped.
        RecyclerView list = evaluate.findViewById(R.id.contentRV);
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.nameTV);
            if (name != null && teacher.equals(((TextView) name).getText().toString())) {
                // The loop goes on after a match, so a second row with the same name would be
                // tapped as well.
                AppRun.tap(list.getChildAt(i).findViewById(R.id.evaluateBtn));
            }
        }
        EditEvaluateActivity edit = AppRun.next(evaluate, EditEvaluateActivity.class);
        // The commit button's text shows once the questions are drawn.
        AppRun.await("the questions", () -> AppRun.texts(edit).contains("提交评价"));
        return edit;
    }

    /** Answers yes to every question; stars (0: none) and a comment on the overall row. */
    private static void answer(EditEvaluateActivity edit, int stars, String comment) {
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Question rows hold a yes choice; any row without one is taken as the overall row,
            // with its rating bar and comment field.
            if (row.findViewById(R.id.yesTV) != null) {
                AppRun.tap(row.findViewById(R.id.yesTV));
            } else {
                View bar = row.findViewById(R.id.ratingBar);
                if (stars > 0) {
                    // Taps the middle of star number stars, each star being one fifth of the bar's
                    // width. With a 500 px bar, 4 stars taps x = 100 * 3.5 = 350.
                    AppRun.tap(bar, bar.getWidth() / 5f * (stars - 0.5f), bar.getHeight() / 2f);
                }
                ((EditText) row.findViewById(R.id.reasonET)).setText(comment);
            }
        }
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void anEvaluationSentShowsTheTeacherAsDone() throws Exception {
        EvaluateActivity evaluate = evaluations();
        // Entries 2 to 7 cover both sections, each with its header, teacher and evaluate button;
        // the first two texts are skipped.
        assertEquals("[教学质量评估, 王老师, 评价, 助教评估, 赵助教, 评价]", AppRun.texts(evaluate).subList(2, 8).toString());
        EditEvaluateActivity edit = questionnaire(evaluate, "王老师");
        // Each question shows followed by its two choices.
        assertEquals("[老师讲解是否清楚？, 是, 否, 课堂节奏是否合适？, 是, 否]", AppRun.texts(edit).subList(0, 6).toString());
        answer(edit, 4, "讲得清楚");
        AppRun.tap(edit.findViewById(R.id.commitBtn));
        AppRun.await("the evaluation to be sent", edit::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        String kept = AppRun.server.stored("evaluations").toString();
        // The server keeps the class, questionnaire, student, the star score, the comment, the
        // teacher's id and one detail per question with its answer and sequence number.
        assertTrue(kept, kept.contains("{\"classId\":201,\"questionaireId\":1,\"fromStudent\":10001,\"overallScore\":4,"
                + "\"comments\":\"讲得清楚\",\"toTeacher\":\"t2\",\"details\":[{\"questionAnswer\":\"是\",\"questionSeqNo\":1}"));

        ((SmartRefreshLayout) evaluate.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Refreshing drops the evaluated teacher, while the other section stays.
        AppRun.await("the list without 王老师", () -> !AppRun.texts(evaluate).contains("王老师"));
        assertTrue(AppRun.texts(evaluate).containsAll(Arrays.asList("助教评估", "赵助教")));

        EditEvaluateActivity last = questionnaire(evaluate, "赵助教");
        // Five stars with an empty comment are accepted, unlike the two-star case in the next
        // test.
        answer(last, 5, "");
        AppRun.tap(last.findViewById(R.id.commitBtn));
        AppRun.await("the last evaluation to be sent", last::isFinishing);
        ((SmartRefreshLayout) evaluate.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // With both teachers evaluated, the list is empty and the empty view shows.
        AppRun.await("暂无数据", () -> evaluate.findViewById(R.id.view_empty_data).isShown());
        // The other tests start from the seed's teachers.
        AppRun.server(AppRun.server.port(), null);
    }

    @Test
    public void anUnfinishedQuestionnaireIsToldAndNotSent() {
        // Starts at a teacher whose evaluation the first test sends, so this test must leave none
        // stored.
        EditEvaluateActivity edit = questionnaire(evaluations(), "赵助教");
        AppRun.tap(edit.findViewById(R.id.commitBtn));
        // Checks run in order, starting with unanswered questions.
        assertEquals("请完成评价问题", ShadowToast.getTextOfLatestToast());
        answer(edit, 0, "");
        AppRun.tap(edit.findViewById(R.id.commitBtn));
        // With the questions answered but no stars given, the overall score is asked for.
        assertEquals("请给出综合评分", ShadowToast.getTextOfLatestToast());
        answer(edit, 2, "");
        AppRun.tap(edit.findViewById(R.id.commitBtn));
        // Two stars with an empty comment are refused and a comment is asked for; the screen stays
        // open.
        assertEquals("请说说美中不足的地方吧", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // No evaluation for teacher t3 reached the server.
        assertFalse(AppRun.server.stored("evaluations").toString().contains("\"toTeacher\":\"t3\""));
    }

    @Test
    public void satisfactionNeedsAChoiceAndAReasonWhenUnsatisfied() {
        MainUiActivity main = AppRun.signIn();
        AppRun.tap(main.findViewById(R.id.evaluateTeacherLL));
        SatisfactionActivity satisfaction = AppRun.next(main, SatisfactionActivity.class);
        AppRun.tap(satisfaction.findViewById(R.id.commitBtn));
        // With no choice made, the toast asks for one.
        assertEquals("请选择是否满意", ShadowToast.getTextOfLatestToast());
        AppRun.tap(satisfaction.findViewById(R.id.noTV));
        AppRun.tap(satisfaction.findViewById(R.id.commitBtn));
        // Choosing no with an empty reason is refused.
        assertEquals("请填写问题", ShadowToast.getTextOfLatestToast());
        AppRun.tap(satisfaction.findViewById(R.id.yesTV));
        AppRun.tap(satisfaction.findViewById(R.id.commitBtn));
        // Choosing yes lets an empty reason through.
        AppRun.await("the answer to be sent", satisfaction::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<?> kept = AppRun.server.stored("satisfaction");
        assertEquals(1, kept.size());
        // Exactly one answer is stored: satisfied, with empty content.
        assertTrue(kept.toString(), kept.toString().contains("\"isSatisfy\":true,\"content\":\"\""));

        // one answer a student: a second is taken as already done
        AppRun.tap(main.findViewById(R.id.evaluateTeacherLL));
        SatisfactionActivity again = AppRun.next(main, SatisfactionActivity.class);
        AppRun.tap(again.findViewById(R.id.noTV));
        ((EditText) again.findViewById(R.id.reasonET)).setText("回复太慢");
        AppRun.tap(again.findViewById(R.id.commitBtn));
        AppRun.await("the answer to be sent", again::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The second answer, unsatisfied with a reason, still gets the success toast, but the
        // stored list is unchanged.
        assertEquals(kept.toString(), AppRun.server.stored("satisfaction").toString());
    }
}
