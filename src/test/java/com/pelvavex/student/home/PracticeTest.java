/*
 * Drives the question bank from the home screen: it opens the bank, unfolds a subject into its
 * chapters, starts or resumes a chapter's exercise, and switches to the second tab. A new exercise
 * is detected by counting the server's stored records before and after a tap. A resumed one is
 * detected by the sid handed to the next activity and by the question-record request that follows.
 * subjects needs a signed-in MainUiActivity, and leftOpen reads the adapter's private list to tell
 * the server's reply apart from what was shown earlier.
 */
package com.pelvavex.student.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.adapter.HomeExamAdapter;
import com.pelvavex.student.mvp.ui.fragment.SubjectListFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StandInServer;

import static com.pelvavex.student.home.HomeSteps.row;
import static com.pelvavex.student.AppRun.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: practise by subject and chapter. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    /** Opens the question bank from home; gives its subject list once shown. */
    private static RecyclerView subjects(MainUiActivity main) {
        tap(main.findViewById(R.id.subjectLL));
        QuestionExerciseActivity bank = AppRun.next(main, QuestionExerciseActivity.class);
        RecyclerView list = bank.findViewById(R.id.listARV);
        // Four children means the four subject rows are laid out; without this wait, callers would
        // read an empty list.
        AppRun.await("the subjects", () -> list.getChildCount() == 4);
        return list;
    }

    @Test
    public void aChapterOpensAnExerciseTheServerMadeForIt() {
        MainUiActivity main = AppRun.signIn();
        RecyclerView list = subjects(main);
        assertEquals(asList("言语理解与表达", "0/6"), asList(row(list, 0, R.id.textTV), row(list, 0, R.id.totalTV)));
        // Tapping leftLL unfolds the first subject and inserts its two chapters after it, so the
        // count goes from 4 to 6 and row 1 becomes the first chapter.
        tap(list.getChildAt(0).findViewById(R.id.leftLL));
        AppRun.await("the chapters", () -> list.getChildCount() == 6);
        assertEquals("逻辑填空", row(list, 1, R.id.textTV));

        // The server lives for the whole class, so counting first lets the wait below see exactly
        // one new record, whatever earlier tests stored.
        int made = records().size();
        tap(list.getChildAt(1).findViewById(R.id.contentMRL));
        // The list's context is the bank activity, which is the one that starts ExerciseActivity.
        QuestionExerciseActivity bank = (QuestionExerciseActivity) list.getContext();
        ExerciseActivity exercise = AppRun.next(bank, ExerciseActivity.class);
        AppRun.await("the exercise", () -> records().size() == made + 1);
        // The new record sits at index made, the first one added after the count.
        assertEquals("专项智能练习（逻辑填空）", records().get(made).get("title").getAsString());
        AppRun.await("its questions", () -> AppRun.texts(exercise).contains("1/3"));
    }

    @Test
    public void anUnfinishedChapterResumesItsExercise() {
        MainUiActivity main = AppRun.signIn();
        RecyclerView list = subjects(main);
        tap(list.getChildAt(0).findViewById(R.id.leftLL));
        AppRun.await("the chapters", () -> list.getChildCount() == 6);
        int made = records().size();
        // Row 2 is the subject's second chapter.
        tap(list.getChildAt(2).findViewById(R.id.contentMRL));
        AppRun.next((QuestionExerciseActivity) list.getContext(), ExerciseActivity.class);
        AppRun.await("the exercise", () -> records().size() == made + 1);
        // This is the id of the exercise just made; resuming must hand this same id back as sid.
        long open = records().get(made).get("id").getAsLong();

        // A fresh bank activity may first show earlier data, so leftOpen waits until the server's
        // reply marks the chapter as left open.
        RecyclerView again = subjects(main);
        AppRun.await("the server's reply over the stored one", () -> leftOpen(again));
        tap(again.getChildAt(0).findViewById(R.id.leftLL));
        // Both conditions are needed: the chapters must be unfolded, and the third row's continue
        // marker must be visible, since the marker can appear after the rows.
        AppRun.await("the chapter to continue", () -> again.getChildCount() == 6
                && again.getChildAt(2).findViewById(R.id.continueTV).getVisibility() == View.VISIBLE);
        tap(again.getChildAt(2).findViewById(R.id.contentMRL));
        // peekNextStartedActivity reads the intent without consuming it, so AppRun.next below can
        // still take it.
        ExerciseParamEntity resumed = (ExerciseParamEntity) shadowOf((QuestionExerciseActivity) again.getContext())
                .peekNextStartedActivity().getSerializableExtra("exerciseParamEntity");
        assertEquals(open, resumed.sid);
        AppRun.next((QuestionExerciseActivity) again.getContext(), ExerciseActivity.class);
        // Resuming fetches the existing record by its id instead of creating one, so the record
        // count must stay at made + 1.
        AppRun.await("the resumed exercise", () -> server.requests().contains("GET qs/q/v1/questionrecord/3/" + open));
        assertEquals(made + 1, records().size());
    }

    @Test
    public void theSecondTabListsItsSubjectsAndARowFolds() {
        MainUiActivity main = AppRun.signIn();
        RecyclerView list = subjects(main);
        tap(list.getChildAt(0).findViewById(R.id.leftLL));
        AppRun.await("the chapters", () -> list.getChildCount() == 6);
        // A second tap on the same leftLL folds the chapters back, so the count returns from 6 to
        // 4.
        tap(list.getChildAt(0).findViewById(R.id.leftLL));
        AppRun.await("the chapters folded", () -> list.getChildCount() == 4);

        QuestionExerciseActivity bank = (QuestionExerciseActivity) list.getContext();
        tap(bank.findViewById(R.id.mediumSecBTN));
        // The second tab's SubjectListFragment is a child of the questionHome fragment; it is
        // picked by getPageNum() == 2 because more than one page of the same type can be attached.
        SubjectListFragment second = (SubjectListFragment) bank.getSupportFragmentManager().findFragmentById(R.id.questionHome)
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubjectListFragment && ((SubjectListFragment) f).getPageNum() == 2).findFirst().get();
        // getView() is null until the fragment's view exists, so it is checked before the list;
        // one child means the second tab lists a single subject.
        AppRun.await("the second tab", () -> second.getView() != null
                && ((RecyclerView) second.getView().findViewById(R.id.listARV)).getChildCount() == 1);
        assertEquals("申论", row(second.getView().findViewById(R.id.listARV), 0, R.id.textTV));
        // The first tab's subject name must not appear among the bank's texts once the second tab
        // is shown.
        assertTrue(!AppRun.texts(bank).contains("言语理解与表达"));
    }

    /** Whether the list shows the first subject's second chapter as left open, as only the server's reply can. */
    private static boolean leftOpen(RecyclerView list) {
        try {
            // sourceList is private in HomeExamAdapter, so reflection reads the adapter's data
            // instead of whichever rows happen to be laid out.
            Field source = HomeExamAdapter.class.getDeclaredField("sourceList");
            source.setAccessible(true);
            List<HomeExamEntity> subjects = (List<HomeExamEntity>) source.get(list.getAdapter());
            // Index 0 is the first subject and index 1 its second chapter, the one shown as row 2
            // when unfolded; a nonzero getLastUncompleted marks it as left open.
            return subjects.get(0).getList().get(1).getLastUncompleted() != 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<JsonObject> records() {
        // Callers read index made as the newest record, so they rely on this list keeping the
        // order in which records were stored.
        return server.stored("records");
    }
}
