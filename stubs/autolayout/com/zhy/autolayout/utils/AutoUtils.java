// Stand-in for AutoLayout (com.zhy.autolayout): design-size helpers, written from the app's callers.
package com.zhy.autolayout.utils;

/**
 * Turns a length given in design pixels into screen pixels. The app declares no design size, so
 * a design pixel is a screen pixel and each length comes back unchanged.
 */
public final class AutoUtils {

    private AutoUtils() {
    }

    /** A vertical length in design pixels, in screen pixels. */
    public static int getPercentHeightSize(int val) {
        // AutoLayout scales by screen size over design size. The stub always returns val.
        return val;
    }

    /** A horizontal length in design pixels, in screen pixels. */
    public static int getPercentWidthSize(int val) {
        return val;
    }
}
