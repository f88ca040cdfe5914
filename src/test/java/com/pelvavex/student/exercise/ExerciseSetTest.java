/*
 * Robolectric tests on a 360×640dp xxhdpi screen covering the daily exercise and the simulation
 * papers. They check answering, the answer card, the report and its analysis, notes on question
 * text, the scratch pad, font size and saved drafts. The private helpers follow the app's own
 * paths: practiceTab signs in and opens the question bank, daily and open start an
 * ExerciseActivity and wait for its current page, and page and subject read the pager's current
 * fragment and its SubjectEntity. handIn goes through the answer card to the report. Results that
 * the system would pass between activities are delivered by hand with receiveResult, and server
 * state is read from AppRun.server's records by report id.
 */
package com.pelvavex.student.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivity;
import com.pelvavex.student.mvp.ui.activity.ScratchPagerActivity;
import com.pelvavex.student.mvp.ui.activity.SimulationActivity;
import com.pelvavex.student.mvp.ui.fragment.ExplainFragment;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment;
import com.pelvavex.student.mvp.ui.view.PaintView;
import com.pelvavex.student.mvp.ui.view.selectableTextView.ClickableNoteSpan;
import com.pelvavex.student.mvp.ui.view.selectableTextView.NoteRepository;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: answer an exercise set and see its report. A phone-sized screen, where the note menu has room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ExerciseSetTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void dailyExerciseIsAnsweredHandedInScoredAndReported() {
        ExerciseActivity exercise = daily(practiceTab());
        // The sheet opens on an explanation page, which answerAll steps over without answering.
        assertTrue(page(exercise) instanceof ExplainFragment);
        List<SubjectEntity> shown = answerAll(exercise);
        long reportId = reportId(exercise);
        List<Long> ids = new ArrayList<>();
        shown.forEach(s -> ids.add(s.questionId));
        List<Long> kept = new ArrayList<>();
        record(reportId).getAsJsonArray("qids").forEach(e -> kept.add(e.getAsLong()));
        // Both lists are sorted so that only the set of ids is compared, not their order.
        Collections.sort(ids);
        Collections.sort(kept);
        assertEquals(kept, ids);

        // Advances the main looper's clock by three seconds, which the report's time is expected
        // to show as 用时00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No confirmation is needed because every question has been answered.
        List<String> report = AppRun.texts(handIn(exercise, false));
        JsonObject sheet = record(reportId);
        assertEquals(2, sheet.get("status").getAsInt());
        assertEquals(shown.size() - 1, sheet.get("rightNumber").getAsInt());
        // The score is the percentage rounded to the nearest whole number. For example, five
        // questions with four right give 80, and three with two right give 66.67, which rounds to
        // 67.
        int score = Math.round((shown.size() - 1) * 100f / shown.size());
        assertEquals(score, sheet.get("score").getAsInt());
        assertTrue(report.toString(), report.containsAll(List.of(score + "%", "正确" + (shown.size() - 1) + "题", "用时00:03")));
    }

    @Test
    public void answerCardJumpsAndTheReportMarksWrongAndUnansweredAndTheAnalysisShowsTheRightOption() {
        ExerciseActivity exercise = daily(practiceTab());
        swipe(exercise);
        SubjectEntity first = answer(exercise, false);
        // If answering did not move the pager on by itself, a swipe does, so the jump back has to
        // change the page.
        if (subject(page(exercise)) == first) {
            swipe(exercise);
        }
        ReportCardActivity card = card(exercise);
        AppRun.tapAfterPause(cell(card.findViewById(R.id.gv_choices), "1"));
        // The card's result is passed to the exercise by hand, so the exercise can react to the
        // chosen cell.
        shadowOf(exercise).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        AppRun.await("the first question again", () -> subject(page(exercise)).questionId == first.questionId);

        ExerciseBulletinActivity report = handIn(exercise, true);
        assertTrue(AppRun.texts(report).contains("0%"));
        RecyclerView grid = report.findViewById(R.id.gv_choices);
        assertEquals(View.VISIBLE, cell(grid, "1").findViewById(R.id.view_unable).getVisibility());
        assertEquals(View.GONE, cell(grid, "2").findViewById(R.id.view_unable).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_error_analysis).getVisibility());

        AppRun.tapAfterPause(report.findViewById(R.id.tv_whole_analysis));
        ExerciseActivity analysis = AppRun.next(report, ExerciseActivity.class);
        AppRun.await("the analysis", () -> page(analysis) != null && page(analysis).getView() != null);
        swipe(analysis);
        View shown = page(analysis).getView();
        // Option numbers 1 to 4 map to A to D, so rightAnswers ["1","3"] gives "AC".
        String letters = "ABCD";
        StringBuilder right = new StringBuilder();
        for (String option : first.questionInfo.rightAnswers) {
            right.append(letters.charAt(Integer.parseInt(option) - 1));
        }
        assertEquals(right.toString(), ((TextView) shown.findViewById(R.id.tv_correct_answer)).getText().toString());
        assertEquals("" + letters.charAt(Integer.parseInt(first.userAnswer.get(0)) - 1),
                ((TextView) shown.findViewById(R.id.tv_user_answer)).getText().toString());
    }

    @Test
    public void noteOnSelectedTextIsShownAgainAfterARestartAndDroppedOnHandIn() {
        ExerciseActivity exercise = daily(practiceTab());
        swipe(exercise);
        TextView title = noteReady(exercise);
        title.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_highlight).performClick();
        long reportId = reportId(exercise);
        long questionId = subject(page(exercise)).questionId;
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_back));
        // Leaving this way finishes the exercise at once, without the save prompt used for papers.
        assertTrue(exercise.isFinishing());

        ExerciseActivity again = daily(practiceTab());
        swipe(again);
        TextView shownAgain = noteReady(again);
        // The note is reloaded asynchronously, so the test waits for exactly one span before
        // reading its range.
        AppRun.await("the note", () -> notes(shownAgain).length == 1);
        Spanned text = (Spanned) shownAgain.getText();
        assertEquals(0, text.getSpanStart(notes(shownAgain)[0]));
        assertEquals(1, text.getSpanEnd(notes(shownAgain)[0]));

        handIn(again, true);
        // NoteRepository is keyed by the report id and the question id as a string.
        AppRun.await("the notes dropped", () -> NoteRepository.fetchSubjectNotes(reportId, "" + questionId).isEmpty());
    }

    @Test
    public void scratchPadKeepsTheStrokesOfEachQuestion() {
        ExerciseActivity exercise = daily(practiceTab());
        assertFalse(exercise.findViewById(R.id.iv_draft).isEnabled());
        swipe(exercise);
        assertTrue(exercise.findViewById(R.id.iv_draft).isEnabled());
        ScratchPagerActivity pad = scratch(exercise, 0);
        PaintView paper = pad.findViewById(R.id.paintView);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The x position is 10 + action × 20, so DOWN (0) is at 10, UP (1) at 30 and MOVE (2)
            // at 50, all at y 40; the events are dispatched in the order DOWN, MOVE, UP.
            paper.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 40, 0));
        }
        // Undoing the only stroke enables the forward button, and forward then restores the
        // stroke.
        AppRun.tapAfterPause(pad.findViewById(R.id.backoff));
        assertTrue(pad.findViewById(R.id.forward).isEnabled());
        AppRun.tapAfterPause(pad.findViewById(R.id.forward));
        AppRun.tapAfterPause(pad.findViewById(R.id.nav_cancel));
        // The pad's result goes back to the exercise by hand, which is how the next pad receives
        // the kept strokes.
        shadowOf(exercise).receiveResult(pad.getIntent(), shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        ScratchPagerActivity again = scratch(exercise, 1);
        assertEquals(2, ((PaintView) again.findViewById(R.id.paintView)).getLines().get(0).size());
        // Swipes past any explanation pages so that the pad is opened for a different question.
        do {
            swipe(exercise);
        } while (page(exercise) instanceof ExplainFragment);
        scratch(exercise, 0);
    }

    @Test
    public void fontSizeChangeReachesThePagesThePagerLetGo() {
        ExerciseActivity exercise = daily(practiceTab());
        swipe(exercise);
        TextView first = page(exercise).getView().findViewById(R.id.tv_subject_title);
        float size = first.getTextSize();
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        do {
            swipe(exercise);
        } while (pager.getCurrentItem() < 3 || page(exercise) instanceof ExplainFragment);
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_more));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.tapAfterPause(menu.findViewById(R.id.tv_font_large));
        TextView shown = page(exercise).getView().findViewById(R.id.tv_subject_title);
        // getTextSize is in pixels, and the size is compared exactly with the first reading plus
        // 3.
        AppRun.await("the larger font", () -> shown.getTextSize() == size + 3);
        pager.setCurrentItem(1);
        AppRun.await("the first question again", () -> page(exercise).getView() != null);
        assertEquals(size + 3, ((TextView) page(exercise).getView().findViewById(R.id.tv_subject_title)).getTextSize(), 0f);
        AppRun.tapAfterPause(menu.findViewById(R.id.tv_font_small));
    }

    @Test
    public void savedPaperResumesAtItsFirstOpenQuestionAndHandInClearsTheListsDraft() {
        QuestionExerciseActivity practice = practiceTab();
        AppRun.tapAfterPause(practice.findViewById(R.id.simTV));
        SimulationActivity list = AppRun.next(practice, SimulationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppRun.await("the papers", () -> rows.getChildCount() > 0);
        int row = 0;
        // Steps through the rows until one reads 开始练习; state needs each row to be laid out.
        while (!"开始练习".equals(state(rows, row))) {
            row++;
        }
        AppRun.tapAfterPause(rows.findViewHolderForAdapterPosition(row).itemView);
        ActivityController<ExerciseActivity> first = open(list, ExerciseActivity.class);
        ExerciseActivity exercise = first.get();
        SubjectEntity answered = answer(exercise, true);
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_back));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // A final copy of row is made because the lambdas below can capture only effectively final
        // locals.
        int paper = row;
        AppRun.await("the draft in the list", () -> "继续做题".equals(state(rows, paper)));
        long reportId = reportId(exercise);
        assertEquals(1, record(reportId).get("status").getAsInt());
        assertTrue(record(reportId).getAsJsonObject("answers").has("" + answered.questionId));
        // The first screen is taken through pause, stop and destroy before the paper is reopened.
        first.pause().stop().destroy();

        AppRun.tapAfterPause(rows.findViewHolderForAdapterPosition(row).itemView);
        ExerciseActivity resumed = open(list, ExerciseActivity.class).get();
        assertEquals(reportId, reportId(resumed));
        SubjectEntity open = subject(page(resumed));
        assertTrue(open.userAnswer.isEmpty());
        // The resumed question must be the one right after the answered one, by
        // SubjectEntity.index.
        assertEquals(answered.index + 1, open.index);
        handIn(resumed, true);
        assertEquals(2, record(reportId).get("status").getAsInt());
        AppRun.await("the draft cleared", () -> "开始练习".equals(state(rows, paper)));
    }

    // ---- the app's own paths ----

    /** Home, then the question bank (题库练习) entry: the practice tab. */
    private static QuestionExerciseActivity practiceTab() {
        // Signs in, waits for the home tab's question bank entry, and opens
        // QuestionExerciseActivity once its daily entry exists.
        Activity main = AppRun.signIn();
        AppRun.await("the home tab", () -> main.findViewById(R.id.subjectLL) != null);
        AppRun.tapAfterPause(main.findViewById(R.id.subjectLL));
        QuestionExerciseActivity practice = AppRun.next(main, QuestionExerciseActivity.class);
        AppRun.await("the practice tab", () -> practice.findViewById(R.id.dailyTV) != null);
        return practice;
    }

    private static ExerciseActivity daily(QuestionExerciseActivity practice) {
        AppRun.tapAfterPause(practice.findViewById(R.id.dailyTV));
        return open(practice, ExerciseActivity.class).get();
    }

    /** Like AppRun.next, keeping the controller so that a test can close the screen as the system does. */
    private static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        // Waits for a started intent from the given screen, then builds the activity from that
        // intent and takes it through setup. For an ExerciseActivity it also waits for the current
        // page's view.
        AppRun.await(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        ActivityController<A> screen = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        if (screen.get() instanceof ExerciseActivity) {
            AppRun.await("the questions", () -> page((ExerciseActivity) screen.get()) != null
                    && page((ExerciseActivity) screen.get()).getView() != null);
        }
        return screen;
    }

    /**
     * Returns null until the pager has created the fragment for its current item; the tag uses
     * FragmentPagerAdapter's naming.
     */
    private static Fragment page(ExerciseActivity exercise) {
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        return exercise.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
    }

    private static SubjectEntity subject(Fragment page) {
        return (SubjectEntity) page.getArguments().getSerializable("subjectEntity");
    }

    private static long reportId(ExerciseActivity exercise) {
        // Returns the examId of the first fragment that carries one; it throws when no such
        // fragment exists yet.
        for (Fragment page : exercise.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().containsKey("examId")) {
                return (Long) page.getArguments().getSerializable("examId");
            }
        }
        throw new AssertionError("no question on screen");
    }

    /** A user's swipe to the next page. */
    private static void swipe(ExerciseActivity exercise) {
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        // The wait succeeds once the fragment at the new current item has its view.
        int next = pager.getCurrentItem() + 1;
        pager.setCurrentItem(next);
        AppRun.await("page " + next, () -> page(exercise) != null && page(exercise).getView() != null);
    }

    /** Taps the options of the question on screen until it holds the right (or a wrong) answer. */
    private static SubjectEntity answer(ExerciseActivity exercise, boolean right) {
        SubjectEntity subject = subject(page(exercise));
        // For a wrong answer it picks one option. For example, rightAnswers ["1"] gives ["2"] and
        // ["3"] gives ["1"].
        List<String> wanted = right ? subject.questionInfo.rightAnswers
                : List.of(subject.questionInfo.rightAnswers.contains("1") ? "2" : "1");
        ListView options = page(exercise).getView().findViewById(R.id.lv_choices);
        for (int i = 1; i <= subject.answerSize; i++) {
            // Only options whose state differs between wanted and userAnswer are tapped. For
            // example, with four options, wanted ["2"] and an empty userAnswer, only index 1 is
            // tapped.
            if (wanted.contains("" + i) != subject.userAnswer.contains("" + i)) {
                options.performItemClick(null, i - 1, i - 1);
            }
        }
        // Runs the main looper's queued work so the effects of the taps are applied before the
        // subject is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return subject;
    }

    /** Answers every question, the first one wrong, moving on as the app does or by a swipe. */
    private static List<SubjectEntity> answerAll(ExerciseActivity exercise) {
        List<SubjectEntity> answered = new ArrayList<>();
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        // The loop ends at the answer-card page. The first question answered is the wrong one,
        // because the list is still empty at that point.
        while (!(page(exercise) instanceof ReportCardFragment)) {
            int at = pager.getCurrentItem();
            if (!(page(exercise) instanceof ExplainFragment)) {
                answered.add(answer(exercise, !answered.isEmpty()));
            }
            // A swipe is made only if the app did not move the pager on after the answer.
            if (pager.getCurrentItem() == at) {
                swipe(exercise);
            }
            AppRun.await("the next page", () -> page(exercise) != null && page(exercise).getView() != null);
        }
        return answered;
    }

    /** The answer card from the exercise's tool bar. */
    private static ReportCardActivity card(ExerciseActivity exercise) {
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_report_card));
        return AppRun.next(exercise, ReportCardActivity.class);
    }

    /** Hands the sheet in on the answer card (confirming when some are open); gives the report it opens. */
    private static ExerciseBulletinActivity handIn(ExerciseActivity exercise, boolean confirm) {
        ReportCardActivity card = card(exercise);
        AppRun.tapAfterPause(card.findViewById(R.id.commit));
        if (confirm) {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        ExerciseBulletinActivity report = AppRun.next(card, ExerciseBulletinActivity.class);
        // The card's result must carry commit true. Passing it back must make the exercise finish.
        Intent result = shadowOf(card).getResultIntent();
        assertTrue(result.getBooleanExtra("commit", false));
        shadowOf(exercise).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), result);
        assertTrue(exercise.isFinishing());
        // Waits until the report's texts include 正确, which shows the score has loaded.
        AppRun.await("the report", () -> AppRun.texts(report).toString().contains("正确"));
        return report;
    }

    /** Opens the scratch pad of the question on screen and checks how many strokes it brings. */
    private static ScratchPagerActivity scratch(ExerciseActivity exercise, int strokes) {
        AppRun.tapAfterPause(exercise.findViewById(R.id.iv_draft));
        ScratchPagerActivity pad = AppRun.next(exercise, ScratchPagerActivity.class);
        // Checks the number of strokes the pad loaded, not their points.
        assertEquals(strokes, ((PaintView) pad.findViewById(R.id.paintView)).getLines().size());
        return pad;
    }

    private static TextView noteReady(ExerciseActivity exercise) {
        TextView title = page(exercise).getView().findViewById(R.id.tv_subject_title);
        // The long-click listener is awaited, which the tests take as the note selector being
        // ready.
        AppRun.await("the note selector", title::hasOnLongClickListeners);
        return title;
    }

    private static ClickableNoteSpan[] notes(TextView text) {
        return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableNoteSpan.class);
    }

    private static View cell(RecyclerView grid, String number) {
        // Only laid-out cells are searched; the method throws when no cell shows the number.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView position = grid.getChildAt(i).findViewById(R.id.tv_choice_pos);
            if (position != null && number.equals(position.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + number);
    }

    private static String state(RecyclerView rows, int row) {
        // Reads tv_continue of the view holder at that adapter position; the row has to be laid
        // out for a holder to exist.
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_continue)).getText().toString();
    }

    private static JsonObject record(long id) {
        // Returns the first stored record with the id; get throws when there is none.
        return AppRun.server.stored("records").stream().filter(r -> r.get("id").getAsLong() == id).findFirst().get();
    }
}
