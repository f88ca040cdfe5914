/*
 * Maps touch points to character offsets in a TextView's Layout, and also converts dp to pixels
 * and reads the screen size. getOffsetForTouch anchors on a reference offset: it stays on that
 * offset's line when the touch falls less than half a line beyond it. It moves to the next offset
 * when the touch passes the midpoint after a line's last character. Both offset methods return -1
 * while the view has no layout.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.content.Context;
import android.text.Layout;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Desc:  可选中文本框 工具类
 */
public class TextViewUtils {
    public static int getOffsetAtPoint(TextView mHostView, int x, int y) {
        Layout layout = mHostView.getLayout();

        int offset = -1;

        if (null != layout) {
            offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            int offsetAtX = (int) layout.getPrimaryHorizontal(offset);
            // getOffsetForHorizontal picks the nearest boundary; stepping left gives the character
            // under x instead. For example, with characters at 0, 20 and 40 and x = 32, offset 2
            // sits at 40, past 32, so 1 is returned.
            if ((int) offsetAtX > x) {
                offset = layout.getOffsetToLeftOf(offset);
            }
        }
        return offset;
    }

    public static int dpToPx(Context ctx, float dp) {

        // The cast truncates: 3 dp at density 1.5 is 4.5, which gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics());//dp转px
    }

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    /***
     * offset for a touch point, corrected near line ends
     *
     * @param view                    the TextView
     * @param x                       the x position
     * @param y                       the y position
     * @param maxCorrectOffset        the max correct offset
     */
    public static int getOffsetForTouch(TextView view, int x, int y, int maxCorrectOffset) {
        Layout layout = view.getLayout();
        if (layout == null) {
            return -1;
        }

        int line = layout.getLineForVertical(y);
        if (isOffsetAtLineStart(layout, maxCorrectOffset)) {
            int startOffsetX = (int) layout.getPrimaryHorizontal(maxCorrectOffset - 1);
            int lineRight = (int) layout.getLineRight(line);
            // Example: with the previous character at 300 and the line's right edge at 400, an x
            // beyond 350 steps the reference back onto the line above.
            if (x > lineRight - (lineRight - startOffsetX) / 2) {
                maxCorrectOffset--;
            }
        }

        int nLine = layout.getLineForOffset(maxCorrectOffset);
        int lineTop = layout.getLineTop(nLine);
        int lineBottom = layout.getLineBottom(nLine);
        // This is half the line height; for example, a line from 100 to 150 gives 25, so a touch
        // at y 160 on the next line still resolves to this line.
        int lineHeight = (lineBottom - lineTop) / 2;

        // stay on the line of maxCorrectOffset when the touch is close to it
        if (line == nLine + 1 && y - lineBottom < lineHeight) {

        } else if (line == nLine - 1 && lineTop - y < lineHeight) {

        } else {
            nLine = line;
        }
        int offset = layout.getOffsetForHorizontal(nLine, x);

        if (offset >= view.getText().length() - 1) {//last char
            return offset;
        }

        if (isOffsetAtLineStart(layout, offset + 1)) {
            int startOffsetX = (int) layout.getPrimaryHorizontal(offset);
            int lineRight = (int) layout.getLineRight(nLine);
            if (x > lineRight - (lineRight - startOffsetX) / 2) {
                offset++;
            }
        }
        return offset;
    }

    private static boolean isOffsetAtLineStart(Layout layout, int offset) {
        if (offset > 0 && layout.getLineForOffset(offset) == layout.getLineForOffset(offset - 1) + 1) {
            return true;
        }
        return false;
    }
}
