/*
 * Reads and writes simple values in one private SharedPreferences file, choosing the typed getter
 * or putter from the runtime type of the value or of the default.
 */
package com.pelvavex.student.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvavex.student.app.PelvavexApplication;

/**
 * SharedPreferences 读写工具，所有数据存于同一个文件
 */
public class SpUtils {
    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences() {
        // Uses the application instance, so it must not run before the application is attached.
        return PelvavexApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under the type it has: String, Integer, Boolean, Float and Long keep their
     * type, anything else is stored as its toString(). A null value removes the key.
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Example: a Double 1.5 is stored as the string "1.5", and reading it back needs a
            // String or null default.
            editor.putString(key, object.toString());
        }
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // get that follows already sees the new value.
        editor.apply();
    }

    /**
     * Reads the value with the type of defaultObject, which is returned when the key is absent.
     * A null default reads the value as a String.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getPreferences();
        // The default's type must match how the value was stored: put("age", 3) read with a String
        // default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, such as Double, is never returned: an absent key gives
        // null.
        return sp.getString(key, null);
    }
}
