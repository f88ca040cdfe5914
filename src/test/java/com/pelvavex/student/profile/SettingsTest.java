/*
 * Checks two things the app keeps across screens. The exercise font size is changed from the
 * exercise's overflow menu and read back from "share_data". The user list must fill a second
 * UserActivity without a new "GET users" request. Both tests sign in through AppRun against the
 * server started once for the class, and after each test the font size is put back to 54.
 */
package com.pelvavex.student.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.R;
import com.pelvavex.student.app.PelvavexApplication;
import com.pelvavex.student.app.manager.FontSizeSettings;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.UserActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 27: settings and replies kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.server();
    }

    @After
    public void defaultFontSize() {
        AppRun.quiet();
        // The chosen size is stored on the device, so resetting it keeps the 54 that the font test
        // asserts first.
        FontSizeSettings.setFontSize(54);
    }

    @Test
    public void theExerciseFontSizeIsKeptOnTheDevice() {
        MainUiActivity main = AppRun.signIn();
        ExerciseActivity exercise = Steps.exercise(main);
        TextView question = exercise.findViewById(R.id.tv_subject_title);
        assertEquals(54f, question.getTextSize(), 0f);
        exercise.findViewById(R.id.iv_more).performClick();
        // The menu opened by iv_more is a popup window, not one of the activity's views, so it is
        // taken as the last view added to the window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(exercise.getWindowManager())).getViews();
        View menu = windows.get(windows.size() - 1);
        // Four enlarge clicks take the size from 54 to 66, where the enlarge button is disabled.
        for (int i = 0; i < 4; i++) {
            menu.findViewById(R.id.tv_font_large).performClick();
        }
        // Runs the main looper's pending tasks so the menu label and the question's size reflect
        // all four clicks.
        Steps.idle();
        assertEquals("66", ((TextView) menu.findViewById(R.id.tv_font_middle)).getText().toString());
        assertFalse(menu.findViewById(R.id.tv_font_large).isEnabled());
        assertEquals(66f, question.getTextSize(), 0f);
        assertEquals(66, PelvavexApplication.getInstance().getSharedPreferences("share_data", 0)
                .getInt("sp_exercise_font_size", 0));
        exercise.finish();
        // A fresh ExerciseActivity that opens at 66 shows the size is read back from storage and
        // not held by the finished screen.
        assertEquals(66f, ((TextView) Steps.exercise(main).findViewById(R.id.tv_subject_title)).getTextSize(), 0f);
    }

    /** UserActivity, the cache API's only user, is started as the system would: no screen of the app starts it. */
    @Test
    public void theUserListIsKeptByTheCacheApi() {
        AppRun.signIn();
        RecyclerView list = Robolectric.buildActivity(UserActivity.class).setup().get().findViewById(R.id.recyclerView);
        AppRun.await("users", () -> list.getAdapter().getItemCount() > 0);
        // The requests so far include the first list's fetch, so only requests after this index
        // are checked for a second one.
        int asked = AppRun.server.requests().size();
        UserActivity again = Robolectric.buildActivity(UserActivity.class).setup().get();
        RecyclerView cached = again.findViewById(R.id.recyclerView);
        AppRun.await("users again", () -> cached.getAdapter().getItemCount() > 0);
        Steps.idle();
        assertTrue(AppRun.texts(again).containsAll(Arrays.asList("小林", "小周")));
        // The second list filled with no "GET users" after the mark, so its rows came from the
        // cache.
        assertFalse(AppRun.server.requests().subList(asked, AppRun.server.requests().size()).contains("GET users"));
    }
}
