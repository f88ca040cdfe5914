/*
 * Covers three assessment screens: the ability report, the entrance assessments and the guidance
 * page. Answers are handed in through the app's own Retrofit service before the report opens. The
 * expected figures are then read back through the same service, so the screen is compared with
 * what the server sums and not with fixed numbers. Entrance assessments are taken through the UI
 * with start(), and pause() separates taps the app would otherwise drop as repeats.
 */
package com.pelvavex.student.records;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.api.service.ExerciseApi;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.ui.activity.AssesementActivity;
import com.pelvavex.student.mvp.ui.activity.EntranceAssessmentActivity;
import com.pelvavex.student.mvp.ui.activity.EntranceGuidanceActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.pelvavex.student.records.RecordsSteps.handInThrough;
import static com.pelvavex.student.records.RecordsSteps.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: assessments. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void theAbilityReportShowsTheServersSums() {
        MainUiActivity main = AppRun.signIn();
        // Hands in sheet 7003 with two answers, so the report has completed and error counts to
        // show.
        RecordsSteps.handIn(7003, 50003, 1, 50009, 1);
        AppRun.await("the home tab", () -> main.findViewById(R.id.subjectLL) != null);
        main.findViewById(R.id.subjectLL).performClick();
        QuestionExerciseActivity practice = AppRun.next(main, QuestionExerciseActivity.class);
        AppRun.await("the practice page", () -> practice.findViewById(R.id.powerLL) != null);
        practice.findViewById(R.id.powerLL).performClick();
        AssesementActivity report = AppRun.next(practice, AssesementActivity.class);
        // bottomLL being shown is taken as the sign the report has loaded.
        AppRun.await("the report", () -> report.findViewById(R.id.bottomLL).isShown());

        // Read after the screen has loaded and through the app's own client, so the screen and the
        // expected values come from the same server state.
        AssementEntity sums = RecordsSteps.api(QuestionApi.class).getAbility().blockingFirst().getValue();
        // The rate is truncated, not rounded: a rate of 0.666 gives (int) 66.6 = 66, shown as
        // "66%".
        assertEquals((int) (sums.getCorrectRate() * 100) + "%", text(report, R.id.rateTV));
        assertEquals(String.valueOf(sums.getCompletedNumber()), text(report, R.id.doneNumTV));
        assertEquals(String.valueOf(sums.getErrorNumber()), text(report, R.id.errorNumTV));
        assertTrue(AppRun.texts(report).contains(sums.getList().get(0).getName()));
        // There is one radar entry per ability item, each holding its rate as a percentage. For
        // example, a rate of 0.4 plots at 40.
        IDataSet<?> radar = ((RadarChart) report.findViewById(R.id.radarRC)).getData().getDataSetByIndex(0);
        assertEquals(sums.getList().size(), radar.getEntryCount());
        for (int i = 0; i < sums.getList().size(); i++) {
            assertEquals(sums.getList().get(i).getRate() * 100, radar.getEntryForIndex(i).getY(), 0.001f);
        }
        // The line chart holds one entry per score, and only the first value is compared.
        IDataSet<?> line = ((LineChart) report.findViewById(R.id.gradeLC)).getData().getDataSetByIndex(0);
        assertEquals(sums.getScores().size(), line.getEntryCount());
        assertEquals(sums.getScores().get(0).getScore(), line.getEntryForIndex(0).getY(), 0.001f);
    }

    @Test
    public void entranceAssessmentsShowTheirStatusAndCloseOnceBothAreHandedIn() {
        MainUiActivity main = AppRun.signIn();
        AppRun.await("the home tab", () -> main.findViewById(R.id.testLL) != null);
        main.findViewById(R.id.testLL).performClick();
        EntranceAssessmentActivity entrance = AppRun.next(main, EntranceAssessmentActivity.class);
        AppRun.await("the assessments", () -> entrance.findViewById(R.id.assessmentIntroductionRL).isShown());
        // The status is empty before any assessment is handed in.
        assertEquals("", text(entrance, R.id.xingceStatusTv));

        start(entrance, R.id.xingceLL);
        AppRun.await("the first status", () -> "已完成".equals(text(entrance, R.id.xingceStatusTv)));
        // Waits out the 500 ms guard so the second row's tap is not dropped.
        pause();
        start(entrance, R.id.shenlunLL);
        // The screen closing after the second hand-in marks both as done, and the server then
        // reports the entrance status as true.
        AppRun.await("the screen to close", entrance::isFinishing);
        assertEquals(true, RecordsSteps.api(ExerciseApi.class).getEntranceStatus().blockingFirst().getValue());
    }

    @Test
    public void theGuidanceScreenLoadsThePageItIsGiven() {
        MainUiActivity main = AppRun.signIn();
        String page = AppRun.server.baseUrl() + "guidance.html";
        // Nothing in the app starts this screen; it is opened here as the system would.
        main.startActivity(new Intent(main, EntranceGuidanceActivity.class)
                .putExtra("intent_title_key", "入学指导").putExtra("intent_content_key", page));
        EntranceGuidanceActivity guidance = AppRun.next(main, EntranceGuidanceActivity.class);
        assertTrue(AppRun.texts(guidance).contains("入学指导"));
        // The page's WebView is taken as the first child of webLayout, looked up by position.
        WebView web = (WebView) ((ViewGroup) guidance.findViewById(R.id.webLayout)).getChildAt(0);
        // The shadow records the last URL passed to the WebView.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    /** Starts an assessment from its row, as the start dialog asks, and hands it in. */
    private static void start(EntranceAssessmentActivity entrance, int row) {
        entrance.findViewById(row).performClick();
        // The dialog must be both created and showing before its button is clicked.
        AppRun.await("the start dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // RecordsSteps.exercise waits for the ExerciseActivity that the confirmed dialog starts.
        handInThrough(RecordsSteps.exercise(entrance));
    }

    private static String text(android.app.Activity screen, int id) {
        View v = screen.findViewById(id);
        // A view that is not a TextView fails the test with a ClassCastException.
        return ((TextView) v).getText().toString();
    }
}
