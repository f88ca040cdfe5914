/*
 * Test helpers that drive the app end to end under Robolectric. They start a StandInServer and set
 * the base-URL system property to its address, then open each screen by following the intent the
 * app itself started. The shared state is the static server and the main looper; await pumps that
 * looper while network replies arrive on other threads. Tests call server() once per class,
 * quiet() after each test, and rely on next() to re-enable clicks before each new screen.
 */
package com.pelvavex.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.base.App;
import com.jess.arms.integration.RepositoryManager;
import com.pelvavex.student.app.GlobalConfiguration;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.mvp.ui.activity.MainUiActivity;
import com.pelvavex.student.mvp.ui.activity.PasswordLoginActivity;
import com.pelvavex.student.mvp.ui.activity.PhoneLoginActivity;
import com.pelvavex.student.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a user does: the stand-in server on this machine, screens started by the app itself. */
public final class AppRun {

    /**
     * Last server started; tests read tokens and codes from it. server() stops it before starting
     * another, so one runs at a time.
     */
    public static StandInServer server;

    private AppRun() {
    }

    /** Starts a stand-in server with fresh seed data and points the app's base-URL setting at it. */
    public static StandInServer server() throws IOException {
        return server(0, null);
    }

    /** The same on the port given (0: any free one) and a seed file (null: the usual seed). */
    public static StandInServer server(int port, Path seed) throws IOException {
        if (server != null) {
            server.stop();
        }
        server = seed == null ? StandInServer.start(port) : StandInServer.start(port, seed);
        // Set on every start, since the port chosen for port 0 can differ each time.
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** The server's seed with a text replaced, as a file. */
    public static Path seed(String text, String replacement) throws IOException {
        // Reads the seed resource next to the server classes and replaces every literal occurrence
        // of text, with no regex. It writes the result to a new temp file. A missing resource
        // makes the stream null, and readAllBytes then throws NullPointerException.
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubserver/seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(text, replacement);
            return Files.write(Files.createTempFile("seed", ".json"), seed.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper until the condition holds; requests run on their own threads meanwhile. */
    public static void await(String what, BooleanSupplier condition) {
        // Deadline is 15 seconds of real time. Each round idles the main looper, checks the
        // condition, then sleeps 20 ms so background threads can post their replies.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that holds in the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the replies to the app's requests in flight while its screens live; a reply that came
     * later would run on the next test's looper, against screens that are gone. Call after a test.
     */
    public static void quiet() {
        Dispatcher requests;
        try {
            // Reads RepositoryManager's private Retrofit field to reach the OkHttp dispatcher. The
            // casts throw ClassCastException if the call factory is not an OkHttpClient.
            Field retrofit = RepositoryManager.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            Object manager = ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager();
            requests = ((OkHttpClient) ((Retrofit) retrofit.get(manager)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // One-element array so the lambda can record when a running call was last seen. The wait
        // ends only after more than 200 ms with none running: a call seen at t=1000 lets it end at
        // the first check after t=1200. The looper is idled meanwhile, so the replies run now.
        long[] calmSince = {System.currentTimeMillis()};
        await("the requests in flight", () -> {
            if (requests.runningCallsCount() > 0) {
                calmSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - calmSince[0] > 200;
        });
    }

    /** The screen that {@code from} started, created and shown the way the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        await(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second next() for the same start waits
        // for another start and times out.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        clicksEnabled();
        // setup() takes the screen from create through resume and makes it visible, with the
        // intent the app sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view; the main looper then runs, as between two taps of a user (bound clicks ignore a second click until it has). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user makes it, a moment after the last: the app drops taps closer than half a second apart. */
    public static void tapAfterPause(View view) {
        try {
            // Sleeps in real time and also advances the looper clock by 520 ms, so a gap check
            // against either clock sees more than half a second.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
        tap(view);
    }

    /** A tap at x, y of a view, as a finger gives it. */
    public static void tap(View view, float x, float y) {
        // Down and up share one down time and land 50 ms apart at the same point. The events are
        // sent straight to the view rather than through performClick.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps a day of the shown (this) month in the calendar view: a week bar of 36dp, rows of 46dp from Sunday. */
    public static void tapDay(View calendar, int day) {
        // Calendar.getInstance is today, so the calendar must show the current month. If the 1st
        // is a Wednesday (DAY_OF_WEEK 4), day 10 is cell 4-1+10-1 = 12, in column 5 and row 1. The
        // tap lands at x = width/7 * 5.5 and y = density * (36 + 46 * 1.5) = density * 105.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int cell = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float density = calendar.getResources().getDisplayMetrics().density;
        tap(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f), density * (36 + 46 * (cell / 7 + 0.5f)));
    }

    /** A seed student of the stand-in server. */
    public static final String PHONE = "13800000001";
    /**
     * Password of that student in the fresh seed. A test that changes it on the server changes it
     * only until the next server() call.
     */
    public static final String PASSWORD = "abc12345";

    /** Starts the app signed out and signs in with phone and password, as a student does; gives the main tabs. */
    public static MainUiActivity signIn() {
        clicksEnabled();
        // The session flag is cleared so the splash goes to phone sign-in rather than the main
        // tabs.
        UserSession.getInstance().setLoggedIn(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PhoneLoginActivity phone = next(splash, PhoneLoginActivity.class);
        ((EditText) phone.findViewById(R.id.phoneET)).setText(PHONE);
        // A plain performClick is enough here, because next() idles the looper while it waits for
        // the started screen.
        phone.findViewById(R.id.loginBTN).performClick();
        PasswordLoginActivity password = next(phone, PasswordLoginActivity.class);
        ((EditText) password.findViewById(R.id.passwdET)).setText(PASSWORD);
        password.findViewById(R.id.loginBTN).performClick();
        return next(password, MainUiActivity.class);
    }

    /**
     * ButterKnife ignores clicks until a message it posts re-enables them; a test that ends right after
     * a click leaves them off for the next one, whose looper no longer holds that message.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Null receiver because the field is static; one write re-enables every bound
            // listener.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a screen shows, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped.
        // Otherwise the walk is depth-first, parent before children, in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Shown text wins. An empty field with a hint is listed as [hint], so placeholders can
            // be told apart from typed text.
            if (text.length() > 0) {
                out.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                out.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the screen (needs native graphics). */
    public static void snapshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1, since createBitmap refuses a zero size, which a screen not yet
        // laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates missing directories; the result is ignored, so an existing directory is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
