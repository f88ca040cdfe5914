// Stand-in for MVPArms (com.jess.arms): where the app keeps its cached files, written from the app's callers.
package com.jess.arms.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DataHelper {

    private DataHelper() {
    }

    /**
     * The app's cache directory: the external one when storage is mounted and it exists, otherwise
     * the internal one. It is created when missing.
     */
    public static File getCacheFile(Context context) {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = context.getExternalCacheDir();
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The path of {@link #getCacheFile(Context)}, ending with a separator so a file name can be
     * appended to it directly.
     */
    public static String getCacheFilePath(Context context) {
        // Unlike MVPArms, whose path names a package folder on external storage, this is the cache
        // directory itself.
        return getCacheFile(context).getAbsolutePath() + File.separator;
    }
}
