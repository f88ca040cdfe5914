package com.pelvavex.student.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.student.AppRun;
import com.pelvavex.student.app.GlobalConfiguration;

import java.io.IOException;
import java.lang.reflect.Field;

import q.rorbin.badgeview.QBadgeView;
import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Steps the home tests share. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** A stand-in server of the test class's own (its counts and records start from the seed). */
    static StandInServer ownServer() throws IOException {
        AppRun.server();
        StandInServer own = StandInServer.start(0);
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, own.baseUrl());
        return own;
    }

    static void dropServer(StandInServer own) {
        own.stop();
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, AppRun.server.baseUrl());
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
