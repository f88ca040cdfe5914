// Stand-in for MVPArms (com.jess.arms): facts about the installed app, written from the app's callers.
package com.jess.arms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The versionName of this app's package, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
