/*
 * Robolectric tests that sign in, hand in answers with RecordsSteps and then check that the
 * wrong-answer book, the collection screen with its question and handout pages, and the practice
 * tab's mistake page follow what the server stores. Each test reads a stored count with kept,
 * opens a screen and waits with AppRun.await until list rows, found by their title text, show the
 * expected values before it clicks further. AppRun.server runs once for the class and AppRun.quiet
 * after every test. The page and find helpers locate a fragment's view by walking the activity's
 * fragment managers depth first, child managers included.
 */
package com.pelvavex.student.records;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.api.service.QuestionApi;
import com.pelvavex.student.mvp.ui.activity.CollectionActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.WrongActivity;
import com.pelvavex.student.mvp.ui.fragment.CollectionExamFragment;
import com.pelvavex.student.mvp.ui.fragment.CollectionPDFFragment;
import com.pelvavex.student.mvp.ui.fragment.MistakesCollectionFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelvavex.student.records.RecordsSteps.cell;
import static com.pelvavex.student.records.RecordsSteps.handIn;
import static com.pelvavex.student.records.RecordsSteps.kept;
import static com.pelvavex.student.records.RecordsSteps.mine;
import static com.pelvavex.student.records.RecordsSteps.pause;
import static com.pelvavex.student.records.RecordsSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the wrong-answer book and the collections. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    /**
     * Title of the category row that most tests look up. row and cell match a row by this text in
     * R.id.textTV, or in R.id.contentTV on the handout page.
     */
    private static final String NUMBERS = "数量关系";

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void quiet() {
        AppRun.quiet();
    }

    @Test
    public void wrongAnswersAreListedReviewedAndDeleted() {
        MainUiActivity main = AppRun.signIn();
        handIn(7003, 50009, 1);
        // The count is taken after the hand-in, and every later check is relative to it, so the
        // test holds whatever the server already stored.
        int wrong = kept("wrongBook", 21);
        WrongActivity book = mine(main, R.id.mistakeLL, WrongActivity.class);
        View list = book.findViewById(R.id.recyclerView);
        // The list fills only after the screen opens, so this waits instead of asserting. The
        // number cell is compared as text: a stored count of 3 must show "3".
        AppRun.await("the wrong book", () -> String.valueOf(wrong).equals(cell(list, R.id.textTV, NUMBERS, R.id.errorNumTV)));
        assertEquals("错题本", AppRun.texts(book).get(0));

        // The click goes to contentMRL inside the row, which opens the review. The category test
        // clicks leftLL in the row instead, which folds the row open or shut.
        row(list, R.id.textTV, NUMBERS).findViewById(R.id.contentMRL).performClick();
        ExerciseActivity review = RecordsSteps.exercise(book);
        assertTrue("the more button shows on 错题练习", review.findViewById(R.id.iv_more).isShown());
        // The pause comes between opening the more menu and reading Robolectric's latest popup
        // window. The delete item in that popup removes the question under review.
        review.findViewById(R.id.iv_more).performClick();
        pause();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete).performClick();
        // The stored count must drop by exactly one, for example from 5 to 4.
        AppRun.await("the deletion", () -> kept("wrongBook", 21) == wrong - 1);
        // If the question was the category's last one, the row goes away instead of showing 0, so
        // the check branches on wrong == 1.
        AppRun.await("the book to follow", () -> wrong == 1 ? row(list, R.id.textTV, NUMBERS) == null
                : String.valueOf(wrong - 1).equals(cell(list, R.id.textTV, NUMBERS, R.id.errorNumTV)));
    }

    @Test
    public void collectedQuestionsShowOnBothPagesAndLeaveWhenUncollected() {
        MainUiActivity main = AppRun.signIn();
        handIn(7003, 50009, 1);
        // The count before collecting. Collecting and then uncollecting the same question must
        // bring it back to this value.
        int kept = kept("collections", 21);
        WrongActivity book = mine(main, R.id.mistakeLL, WrongActivity.class);
        View list = book.findViewById(R.id.recyclerView);
        AppRun.await("the wrong book", () -> row(list, R.id.textTV, NUMBERS) != null);
        row(list, R.id.textTV, NUMBERS).findViewById(R.id.contentMRL).performClick();
        // iv_collect toggles. It collects here from the wrong book's review and uncollects later
        // from the collection's review.
        RecordsSteps.exercise(book).findViewById(R.id.iv_collect).performClick();
        AppRun.await("the collection", () -> kept("collections", 21) == kept + 1);

        pause();
        main.findViewById(R.id.favLL).performClick();
        CollectionActivity collection = AppRun.next(main, CollectionActivity.class);
        // Both pages are fragments inside the collection screen, so page searches child managers
        // too.
        View questions = page(collection, CollectionExamFragment.class).findViewById(R.id.listRV);
        View handouts = page(collection, CollectionPDFFragment.class).findViewById(R.id.listRV);
        // The question page shows the count as （N道）, for example （4道） after one collection on top
        // of 3. The handout page only needs some row whose contentTV holds the category.
        AppRun.await("both pages", () -> ("（" + (kept + 1) + "道）").equals(cell(questions, R.id.textTV, NUMBERS, R.id.numTV))
                && row(handouts, R.id.contentTV, NUMBERS) != null);
        // The first two texts collected on the screen must be the tab titles, in this order.
        assertEquals("[题目, 讲义]", AppRun.texts(collection).subList(0, 2).toString());

        row(questions, R.id.textTV, NUMBERS).findViewById(R.id.contentMRL).performClick();
        RecordsSteps.exercise(collection).findViewById(R.id.iv_collect).performClick();
        AppRun.await("the uncollection", () -> kept("collections", 21) == kept);
        // When nothing is left collected, the category row leaves both pages. Otherwise the count
        // text goes back to its starting value.
        AppRun.await("both pages to follow", () -> kept == 0 ? row(questions, R.id.textTV, NUMBERS) == null
                && row(handouts, R.id.contentTV, NUMBERS) == null
                : ("（" + kept + "道）").equals(cell(questions, R.id.textTV, NUMBERS, R.id.numTV)));
    }

    @Test
    public void thePracticeTabsMistakePageListsTheBook() {
        MainUiActivity main = AppRun.signIn();
        handIn(7003, 50009, 1);
        // selectCTV switches the main screen to the practice tab. Its MistakesCollectionFragment
        // can sit inside another fragment, which is why the lookup is recursive.
        main.findViewById(R.id.selectCTV).performClick();
        AppRun.await("the practice tab", () -> page(main, MistakesCollectionFragment.class) != null);
        View list = page(main, MistakesCollectionFragment.class).findViewById(R.id.recyclerView);
        // kept is called again on each check, so the cell is compared with the server's current
        // wrongBook count and not with one read earlier.
        AppRun.await("the mistakes", () -> String.valueOf(kept("wrongBook", 21)).equals(cell(list, R.id.textTV, NUMBERS, R.id.errorNumTV)));
    }

    @Test
    public void emptyBooksShowTheirEmptyViews() {
        MainUiActivity main = AppRun.signIn();
        // Every stored wrong answer and collection is deleted through the app's QuestionApi.
        // blockingFirst waits for each call to answer, so both screens open on empty data.
        for (JsonObject e : AppRun.server.stored("wrongBook")) {
            RecordsSteps.api(QuestionApi.class).deleteError(e.get("questionId").getAsLong()).blockingFirst();
        }
        for (JsonObject e : AppRun.server.stored("collections")) {
            RecordsSteps.api(QuestionApi.class).deleteCollection(e.get("questionId").getAsLong()).blockingFirst();
        }
        WrongActivity book = mine(main, R.id.mistakeLL, WrongActivity.class);
        // isShown needs the empty view and all its parents to be visible, not only present in the
        // layout.
        AppRun.await("the empty book", () -> book.findViewById(R.id.view_empty_data).isShown());
        pause();
        main.findViewById(R.id.favLL).performClick();
        CollectionActivity collection = AppRun.next(main, CollectionActivity.class);
        AppRun.await("the empty pages", () -> page(collection, CollectionExamFragment.class).findViewById(R.id.view_empty_data).isShown()
                && page(collection, CollectionPDFFragment.class).findViewById(R.id.view_empty_data).isShown());
    }

    @Test
    public void categoriesOpenAndCloseTheirSubcategories() {
        MainUiActivity main = AppRun.signIn();
        handIn(7001, 50001, 2, 50004, 2);
        WrongActivity book = mine(main, R.id.mistakeLL, WrongActivity.class);
        View list = book.findViewById(R.id.recyclerView);
        AppRun.await("the wrong book", () -> row(list, R.id.textTV, "言语理解与表达") != null);
        // leftLL toggles. The first click opens the category's subcategory rows, and the same
        // click later closes them.
        row(list, R.id.textTV, "言语理解与表达").findViewById(R.id.leftLL).performClick();
        AppRun.await("the subcategories", () -> row(list, R.id.textTV, "逻辑填空") != null && row(list, R.id.textTV, "片段阅读") != null);
        row(list, R.id.textTV, "言语理解与表达").findViewById(R.id.leftLL).performClick();
        AppRun.await("the closed category", () -> row(list, R.id.textTV, "逻辑填空") == null);
        // Only the first subcategory row is awaited after closing. The second is asserted at once,
        // because both rows go away in the same collapse.
        assertNull(row(list, R.id.textTV, "片段阅读"));
    }

    /** The view of the first fragment of type in the screen, its pages included, or null. */
    static View page(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> type) {
        Fragment f = find(screen.getSupportFragmentManager(), type);
        // A fragment that is found but has no view created yet still gives null.
        return f == null ? null : f.getView();
    }

    /**
     * Fragments are searched in manager order, each one before its own children, so a match nested
     * in an earlier fragment wins over a later sibling. An empty manager gives null.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
