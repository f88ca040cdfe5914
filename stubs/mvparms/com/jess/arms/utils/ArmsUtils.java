// Stand-in for MVPArms (com.jess.arms): toasts, snackbars, starting activities and resource helpers, written from the app's callers.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    /**
     * The one toast makeText reuses, so a new text replaces the one showing.
     */
    public static Toast mToast;

    private ArmsUtils() {
    }

    public static void makeText(Context context, String string) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_SHORT);
        }
        mToast.setText(string);
        mToast.show();
    }

    public static void makeTextLong(Context context, String string) {
        Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_LONG).show();
    }

    /**
     * A short Snackbar on the current (else the top) activity; nothing while no activity is alive.
     */
    public static void snackbarText(String text) {
        Activity activity = currentActivity();
        if (activity == null) {
            return;
        }
        // The Snackbar is shown on the calling thread, unlike MVPArms, which moves it to the main
        // thread, so call this from the main thread.
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
        } else {
            makeText(activity, text);
        }
    }

    public static void startActivity(Intent intent) {
        AppManager appManager = AppManager.getAppManager();
        if (appManager == null) {
            throw new IllegalStateException("The application has not made its AppManager");
        }
        appManager.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static Drawable getDrawablebyResource(Context context, int rID) {
        return ContextCompat.getDrawable(context, rID);
    }

    public static int getColor(Context context, int rid) {
        return ContextCompat.getColor(context, rid);
    }

    /**
     * Finishes every activity, which ends the app's screens.
     */
    public static void exitApp() {
        AppManager appManager = AppManager.getAppManager();
        if (appManager != null) {
            appManager.killAll();
        }
    }

    private static Activity currentActivity() {
        AppManager appManager = AppManager.getAppManager();
        if (appManager == null) {
            return null;
        }
        return appManager.getCurrentActivity() != null ? appManager.getCurrentActivity() : appManager.getTopActivity();
    }
}
