/*
 * Draws a rounded background behind the part of each text line that lies between startOffset and
 * endOffset, measuring positions with the supplied Layout. For each line, drawBackground trims
 * surrounding whitespace and clamps the range to the highlight. It then fills from the x of the
 * first character to the x of the end, or to the layout width when that x is 0.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;

/**
 * 用于绘制背景
 */
public class HighlightSpan implements LineBackgroundSpan {

    private Paint paint = new Paint();
    private int startOffset;
    private int endOffset;
    private Layout layout;
    /**
     * verticalOffset and cornerRadius are never assigned here, so both stay 0: the rectangle
     * begins at the line top and has square corners.
     */
    private int verticalOffset;
    private int cornerRadius;
    private final RectF rect = new RectF();

    public HighlightSpan(int backgroundColor, int startOffset, int endOffset, Layout layout) {
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(backgroundColor);//设置Span颜色

        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.layout = layout;
    }

    /**
     * 背景绘制的过程
     */
    @Override
    public void drawBackground(Canvas canvas, Paint p, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        //nothing selected
        if (endOffset <= startOffset) {
            return;
        }

        //no layout to measure with
        if (null == layout) {
            return;
        }

        CharSequence charSequence = text.subSequence(start, end);//获得对应span范围内的文字
        int realLength = TextUtils.getTrimmedLength(charSequence);//去除string两端的空白符
        if (TextUtils.isEmpty(charSequence.toString().trim())) {//去除所有的空白符
            return;
        }

        // Example: line text "  ab " spanning 10 to 15 is narrowed to 12 to 14 after skipping two
        // leading whitespace characters and one trailing one.
        if (realLength != charSequence.length()) {
            int startSpaceCount = countLeadingWhitespace(charSequence);
            int endSpaceCount = countTrailingWhitespace(charSequence, startSpaceCount);
            start += startSpaceCount;
            end -= endSpaceCount;
        }

        if (start < startOffset)
            start = startOffset;
        if (end > endOffset)
            end = endOffset;
        if (start >= end) {
            return;
        }

        float startLeft = layout.getPrimaryHorizontal(start);
        float endRight = layout.getWidth();
        float endRight2 = layout.getPrimaryHorizontal(end);//end
        // When end is the first offset of the next line, its x is that line's left edge, usually
        // 0, so 0 is read as reaching the right edge and the full layout width is used instead.
        if (endRight2 == 0)
            endRight2 = endRight;

        float realtyEnd = layout.getLineBottom(layout.getLineForOffset(text.length()));

        float tempEnd = layout.getLineBottom(layout.getLineForOffset(start));

        // Lines above the last are cut short by 30% of the text size, leaving a gap between
        // stacked highlights; for example, size 40 trims 12 px. The last line keeps its full
        // bottom.
        if (tempEnd < realtyEnd) {
            tempEnd = tempEnd - (int) (p.getTextSize() * 0.3);
        }

        rect.set(startLeft, top - verticalOffset, endRight2, tempEnd);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    /**
     * 排除头部的空格
     */
    private int countLeadingWhitespace(@NonNull CharSequence s) {
        int count = 0;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) <= ' ') {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * 排除尾部的空格
     */
    private int countTrailingWhitespace(@NonNull CharSequence s, int start) {
        int count = 0;
        int len = s.length();
        for (int i = len - 1; i >= start; i--) {
            if (s.charAt(i) <= ' ') {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

}
