package com.pelvavex.student.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.student.AppRun;

import java.lang.reflect.Field;

import q.rorbin.badgeview.QBadgeView;

import static org.robolectric.Shadows.shadowOf;

/** Steps the home tests share. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** Taps a view; the looper then runs, as between two taps of a user. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in row position of a list. */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** The text a badge held in field name of owner shows: null while hidden. */
    static String badge(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return ((QBadgeView) field.get(owner)).getBadgeText();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
