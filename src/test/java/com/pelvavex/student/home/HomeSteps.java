/*
 * Reads what the home tests check on screen: row pulls the text of a TextView out of a laid-out
 * RecyclerView child, and badge reads a private QBadgeView field by reflection and returns the
 * text that badge shows.
 */
package com.pelvavex.student.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.lang.reflect.Field;

import q.rorbin.badgeview.QBadgeView;

/** Steps the home tests share. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** The text of view id in row position of a list. */
    static String row(RecyclerView list, int position, int id) {
        // getChildAt counts laid-out children, not adapter positions, so position must be a row on
        // screen; if id is not in that row, findViewById gives null and the call throws.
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
