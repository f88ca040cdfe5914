/*
 * Draws a TextView's text itself, stretching each wrapped line except the last across the full
 * view width. onDraw takes line breaks from the TextView's Layout and moves a baseline down by a
 * line height built from font metrics and the layout's spacing. Each non-last line that does not
 * end in '\n' goes to drawJustifiedLine, which keeps a leading two-space indent or two ideographic
 * spaces as one unit. The rest of the width is spread evenly over the gaps between characters. The
 * baseline field is shared by both methods, so drawJustifiedLine draws on the row that onDraw has
 * reached.
 */
package com.pelvavex.student.mvp.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Textview 两端对齐的自定义控件
 */
@SuppressLint("AppCompatCustomView")
public class JustifyTextView extends TextView {

    public static final String INDENT = "  ";

    private int viewWidth;
    private int baseline;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 绘制两端对其的文字
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first line's baseline sits one text size below the top of the view.
        baseline = 0;
        baseline += (getTextSize());

        // 每一行的高度
        int lineHeight;
        Layout layout = getLayout();
        // Without a layout there are no line breaks to follow, so nothing is drawn.
        if (layout != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float spacingMultiplier = layout.getSpacingMultiplier();
            float spacingAdd = layout.getSpacingAdd();
            float fmHeght = fm.descent - fm.ascent;
            fmHeght = (int) Math.ceil(fmHeght);
            // For example, ascent -30 and descent 8 give 38; with multiplier 1.2 and an extra 4
            // that is 49.6, truncated to 49.
            lineHeight = (int) (fmHeght * spacingMultiplier + spacingAdd);
        } else {
            return;
        }

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // The natural width of the line, whose shortfall from the view width is what
            // drawJustifiedLine spreads out.
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd,
                    getPaint());
            String line = text.substring(lineStart, lineEnd);

            // 不是最后一行且不以换行结尾时两端对齐
            if (i < layout.getLineCount() - 1) {
                // A line ending in '\n' closes a paragraph, so it is drawn at its natural spacing.
                if (isJustifiable(line)) {
                    drawJustifiedLine(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, baseline, paint);
                }
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }

            baseline += lineHeight;
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        float extraSpace;
        int i = 0;
        // The x position of the next glyph; it moves past the indent, the ideographic-space pair
        // and each character plus its share of extra space.
        float leftBound = 0;
        // start with INDENT
        if (startsWithIndent(lineStart, line)) {
            canvas.drawText(INDENT, 0, baseline, getPaint());
            leftBound += StaticLayout.getDesiredWidth(INDENT, getPaint());
            line = line.substring(INDENT.length());
        }
        // split every cell
        int gapCount = line.length() - 1;
        // The two leading ideographic spaces are drawn together, and i starts at 2 so the loop
        // skips them.
        if (line.length() > 2 && line.charAt(0) == '\u3000'
                && line.charAt(1) == '\u3000') {
            // 前两个字符为全角空格时作为整体绘制，不参与间距分配
            String substring = line.substring(0, 2);
            float sublinewidth = StaticLayout.getDesiredWidth(substring,
                    getPaint());
            canvas.drawText(substring, leftBound, baseline, getPaint());
            leftBound += sublinewidth;
            i = 2;
        }
        // For example, a 300 px view, a 280 px line and 11 characters give 10 gaps, so each
        // character after the first shifts by 2 px more than the one before.
        extraSpace = (viewWidth - lineWidth) / gapCount;
        for (; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, leftBound, baseline, getPaint());
            leftBound += (cw + extraSpace);
        }
    }

    /**
     * True only for lines longer than three characters whose first two characters are ASCII
     * spaces.
     */
    private boolean startsWithIndent(int lineStart, String line) {
        boolean startsWithIndent = false;
        if (line.length() > 3 && line.charAt(0) == ' '
                && line.charAt(1) == ' ') {
            startsWithIndent = true;
        }
        return startsWithIndent;
    }

    /**
     * Null, empty and newline-terminated lines are not justified.
     */
    private boolean isJustifiable(String line) {
        return line != null && line.length() != 0
                && line.charAt(line.length() - 1) != '\n';
    }

}
