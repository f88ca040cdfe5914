/*
 * Hands in sheets through the app's own client, then opens the study record, study report and
 * study grade screens and looks for the server's figures among their texts. The tests run on a
 * 4000dp tall screen so long lists lay out whole and every text can be found. The record screen is
 * opened by an explicit intent and the grade screen by its launch method. shows() checks that
 * texts appear as one consecutive run.
 */
package com.pelvavex.student.records;

import android.content.Intent;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.StudyGradeActivity;
import com.pelvavex.student.mvp.ui.activity.StudyRecordActivity;
import com.pelvavex.student.mvp.ui.activity.StudyReportActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.pelvavex.student.records.RecordsSteps.handIn;
import static com.pelvavex.student.records.RecordsSteps.mine;
import static com.pelvavex.student.records.RecordsSteps.pause;
import static org.junit.Assert.assertTrue;

/** Job 13: study records, reports and grades (a tall screen, so that a long report shows whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class StudyRecordsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void practiceRecordsAreListed() {
        MainUiActivity main = AppRun.signIn();
        // The hand-in comes before the screen opens, so the list loads with it.
        handIn(7102, 50003, 1, 50005, 2);
        // Nothing in the app starts this screen; it is opened here as the system would.
        main.startActivity(new Intent(main, StudyRecordActivity.class));
        StudyRecordActivity records = AppRun.next(main, StudyRecordActivity.class);
        AppRun.await("the record", () -> shows(AppRun.texts(records), "行测模拟卷（二）", "共5题，", "做对2道，"));
    }

    @Test
    public void theStudyReportShowsGradesAndProgress() {
        MainUiActivity main = AppRun.signIn();
        handIn(7102, 50003, 1, 50005, 2);
        // Both sheets are handed in before the Mine tab opens the report.
        handIn(7302, 50007, 1);
        StudyReportActivity grades = mine(main, R.id.abilityLL, StudyReportActivity.class);
        AppRun.await("the grades", () -> shows(AppRun.texts(grades), "行测模拟卷（二）", "正确率：40%"));
        assertTrue(AppRun.texts(grades).contains("学习成绩"));

        // main still shows the Mine tab, and the pause keeps the progress tap from being dropped
        // after the grades tap.
        pause();
        main.findViewById(R.id.progressLL).performClick();
        // Both rows open StudyReportActivity, and the title text tells the grades page from the
        // progress page.
        StudyReportActivity progress = AppRun.next(main, StudyReportActivity.class);
        AppRun.await("the progress", () -> shows(AppRun.texts(progress), "阶段测评：数量关系", "已完成"));
        assertTrue(AppRun.texts(progress).contains("学习进度"));
    }

    @Test
    public void studyGradesTakeTheirTitleFromTheEnterType() {
        MainUiActivity main = AppRun.signIn();
        // Nothing in the app calls this launcher; it is called here as a screen would.
        StudyGradeActivity.launch(main, StudyGradeActivity.TYPE_PROGRESS);
        StudyGradeActivity grades = AppRun.next(main, StudyGradeActivity.class);
        // Unlike shows(), containsAll ignores order.
        AppRun.await("the grades", () -> AppRun.texts(grades).containsAll(Arrays.asList("学习进度", "入学测评", "第二阶段测试")));
    }

    /** True when texts holds the given texts one after another. */
    static boolean shows(List<String> texts, String... run) {
        // indexOfSubList finds the run only when its texts are adjacent and in order. Texts [a, X,
        // Y, b] with run [X, Y] give 1, which is true; [X, a, Y] gives -1, which is false.
        return Collections.indexOfSubList(texts, Arrays.asList(run)) >= 0;
    }
}
