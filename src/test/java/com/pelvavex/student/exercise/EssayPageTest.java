/*
 * Walks from sign-in through the question bank to the first question of the single essay chapter,
 * then checks the stem and the counter on its page. The practice tab's second list page is found
 * among the child fragments of the questionHome fragment. Its one subject row is expanded to show
 * the chapter, and the chapter opens ExerciseActivity. That screen's pager starts on a header
 * page, so the test moves one page on and waits for an ImpersonalityFragment.
 */
package com.pelvavex.student.exercise;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.fragment.ImpersonalityFragment;
import com.pelvavex.student.mvp.ui.fragment.SubjectListFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelvavex.student.AppRun.tap;
import static org.junit.Assert.assertEquals;

/** Job 8: an essay question (申论) shows the server's stem on its own page. */
@RunWith(RobolectricTestRunner.class)
public class EssayPageTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void anEssayChapterShowsTheServersQuestion() {
        MainUiActivity main = AppRun.signIn();
        tap(main.findViewById(R.id.subjectLL));
        QuestionExerciseActivity bank = AppRun.next(main, QuestionExerciseActivity.class);
        AppRun.await("the practice tab", () -> bank.findViewById(R.id.mediumSecBTN) != null);
        tap(bank.findViewById(R.id.mediumSecBTN));
        // The tab's list pages are children of the questionHome fragment. getPageNum() == 2 picks
        // the one mediumSecBTN brought up, and get() throws if none is there.
        SubjectListFragment second = (SubjectListFragment) bank.getSupportFragmentManager().findFragmentById(R.id.questionHome)
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubjectListFragment && ((SubjectListFragment) f).getPageNum() == 2).findFirst().get();
        // Exactly one row means the list holds the subject alone, before its chapter is expanded.
        AppRun.await("the 申论 subject", () -> second.getView() != null
                && ((RecyclerView) second.getView().findViewById(R.id.listARV)).getChildCount() == 1);
        RecyclerView list = second.getView().findViewById(R.id.listARV);
        tap(list.getChildAt(0).findViewById(R.id.leftLL));
        // Tapping leftLL expands the subject, so a second row, the chapter, appears under it.
        AppRun.await("its chapter", () -> list.getChildCount() == 2);
        tap(list.getChildAt(1).findViewById(R.id.contentMRL));

        ExerciseActivity exercise = AppRun.next(bank, ExerciseActivity.class);
        AppRun.await("the part's header", () -> page(exercise) != null && page(exercise).getView() != null);
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        // Page 0 is the part's header, and the essay question is the next page.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        AppRun.await("the essay page", () -> page(exercise) instanceof ImpersonalityFragment
                && page(exercise).getView() != null);
        View shown = page(exercise).getView();
        assertEquals("(简答题)根据给定资料，概括该县推动农业发展的主要做法。要求：全面、准确，不超过150字。",
                text(shown, R.id.tv_subject_title));
        // The counter reads first of two questions in this chapter.
        assertEquals("1/2", text(shown, R.id.tv_current_num));
    }

    private static Fragment page(ExerciseActivity exercise) {
        int at = ((ViewPager) exercise.findViewById(R.id.viewpager)).getCurrentItem();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>". This uses
        // the current position as the item id and gives null until that page has been added.
        return exercise.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + at);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
