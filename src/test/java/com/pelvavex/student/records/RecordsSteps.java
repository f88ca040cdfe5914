/*
 * Helpers for the records tests. Some post answers straight to the server through the app's
 * Retrofit services. Others walk the student's taps through the exercise, answer card and Mine tab
 * screens. Every tap sequence puts pause() between taps on the same screen, because the app
 * ignores a second tap within 500 ms. kept() reads back what the server stored for STUDENT.
 */
package com.pelvavex.student.records;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jess.arms.base.App;
import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.model.api.service.ExerciseApi;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;

/** What the records tests share: input sent through the app's own client, and the student's taps. */
final class RecordsSteps {

    /**
     * The id that kept() matches entries against.
     */
    static final long STUDENT = 10001;

    private RecordsSteps() {
    }

    /** A service of the app's own Retrofit client. */
    static <T> T api(Class<T> service) {
        // The service comes from the app's repository manager, so calls use the same client as the
        // app's screens.
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(service);
    }

    /** Hands in a sheet of set: pairs of question id and the option chosen; the server scores it. */
    static void handIn(long set, long... answers) {
        StringBuilder params = new StringBuilder();
        // Answers go in pairs. handIn(7102, 50003, 1, 50005, 2) yields
        // {"params":[{"questionId":50003,"userAnswer":["1"],"usedTime":3},{"questionId":50005,"userAnswer":["2"],"usedTime":3}]}.
        // An odd count of answers throws on answers[i + 1].
        for (int i = 0; i < answers.length; i += 2) {
            params.append(i == 0 ? "" : ",").append("{\"questionId\":").append(answers[i])
                    .append(",\"userAnswer\":[\"").append(answers[i + 1]).append("\"],\"usedTime\":3}");
        }
        // blockingFirst waits for the reply, and a reply that is not a success fails the test.
        assertTrue(api(ExerciseApi.class).postTestAnswer(2, set, RequestBody.create(MediaType.parse("application/json"),
                "{\"params\":[" + params + "]}")).blockingFirst().isSuccess());
    }

    /** How many of the student's entries the server keeps under name for the category qt. */
    static int kept(String name, long qt) {
        int n = 0;
        for (JsonObject e : AppRun.server.stored(name)) {
            // An entry counts only when both its studentId and its qt match. An entry missing
            // either field throws.
            n += e.get("studentId").getAsLong() == STUDENT && e.get("qt").getAsLong() == qt ? 1 : 0;
        }
        return n;
    }

    /** Waits out the app's guard against a second tap within 500 ms. */
    static void pause() {
        try {
            // 600 ms leaves 100 ms over the guard. An interrupt fails the test.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a row of the Mine tab. */
    static <A extends Activity> A mine(MainUiActivity main, int row, Class<A> type) {
        main.findViewById(R.id.mineCTV).performClick();
        // Waits for the tab's rows, then pauses so the row tap is not taken as a repeat of the tab
        // tap.
        AppRun.await("the mine tab", () -> main.findViewById(row) != null);
        pause();
        main.findViewById(row).performClick();
        return AppRun.next(main, type);
    }

    /** The row of list whose text view id reads text, or null. */
    static View row(View list, int id, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Only rows the RecyclerView currently holds as children are searched, so a row scrolled
        // out of view gives null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            // contentEquals compares the CharSequence as it is, so styled text still matches.
            if (tv != null && text.contentEquals(tv.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of view id in the row of list named name, or null when there is no such row. */
    static String cell(View list, int nameId, String name, int id) {
        View row = row(list, nameId, name);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the questions of an exercise, then swipes past the part's opening page to the first question. */
    static ExerciseActivity exercise(Activity from) {
        ExerciseActivity exercise = AppRun.next(from, ExerciseActivity.class);
        ViewPager pager = exercise.findViewById(R.id.viewpager);
        // The adapter may be set before the questions arrive, so the wait needs both an adapter
        // and at least one page.
        AppRun.await("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Item 0 is the part's opening page, and item 1 is the first question.
        pager.setCurrentItem(1);
        pause();
        return exercise;
    }

    /** Hands the unfinished sheet in from the exercise's answer card, confirming as asked. */
    static void handInThrough(ExerciseActivity exercise) {
        pause();
        exercise.findViewById(R.id.iv_report_card).performClick();
        ReportCardActivity card = AppRun.next(exercise, ReportCardActivity.class);
        AppRun.await("the answer card", () -> card.findViewById(R.id.commit) != null);
        pause();
        // The dialog that is latest before the commit tap, so the wait ends only on the
        // confirmation this tap opens.
        Dialog before = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.commit).performClick();
        // Once a new dialog is latest, it is taken as the confirmation and its positive button is
        // clicked.
        AppRun.await("the confirmation", () -> ShadowDialog.getLatestDialog() != before);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
