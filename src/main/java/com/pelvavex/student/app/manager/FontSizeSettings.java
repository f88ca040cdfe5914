/*
 * Caches the exercise font size in a static field and persists each change to shared preferences.
 */
package com.pelvavex.student.app.manager;

import com.pelvavex.student.app.utils.SpUtils;

public class FontSizeSettings {
    private static int fontSize;

    public static int getFontSize() {
        // Zero serves as the not-loaded marker. The first call reads preferences, defaulting to
        // 54, and a stored size of 0 is re-read on every call.
        if (fontSize == 0) {
            fontSize = (int) SpUtils.get("sp_exercise_font_size", 54);
        }

        return fontSize;
    }

    public static void setFontSize(int fontSize) {
        FontSizeSettings.fontSize = fontSize;
        SpUtils.put("sp_exercise_font_size", fontSize);
    }
}
