/*
 * Draws a rounded, anti-aliased colored rectangle behind the part of each text line that falls
 * inside the span's own mStart to mEnd character range. For each line, drawBackground trims
 * leading and trailing whitespace and clips the line to that range. It then uses the stored Layout
 * to turn character offsets into x positions and line bottoms. The Layout must be given through
 * the constructor or setLayout before drawing; while it is null or the range is empty, nothing is
 * drawn.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;

public class MyBackgroundSpan implements LineBackgroundSpan {
    private int mRadius, mPadding;
    private Paint mPaint = new Paint();
    private final RectF mRectangle = new RectF();
    private int mStart, mEnd;
    private Layout mLayout;

    public MyBackgroundSpan(int color, int start, int end, Layout layout) {
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mStart = start;
        mEnd = end;
        mLayout = layout;
    }

    public void setLayout(Layout layout) {
        mLayout = layout;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNum) {
        if (mEnd <= mStart || mLayout == null) {
            return;
        }
        CharSequence lineText = text.subSequence(start, end);
        int trimLength = TextUtils.getTrimmedLength(lineText);
        if (TextUtils.isEmpty(lineText.toString().trim())) {
            return;
        }
        // Moves the line bounds past whitespace: the line "  ab " with start 10 and end 15 becomes
        // start 12 and end 14.
        if (trimLength != lineText.length()) {
            int offsetForward = getTrimmedLengthStart(lineText);
            int offsetBackward = getTrimmedLengthEnd(lineText, offsetForward);
            start += offsetForward;
            end -= offsetBackward;
        }

        // Clips to the span's range, so a line the span only partly covers is painted under just
        // its covered characters.
        if (start < mStart) {
            start = mStart;
        }
        if (end > mEnd) {
            end = mEnd;
        }
        if (start >= end) {
            return;
        }
        float blXStart = mLayout.getPrimaryHorizontal(start);
        float blXEnd = mLayout.getPrimaryHorizontal(end);
        int width = mLayout.getWidth();
        if (blXEnd == 0) {
            //最后一行数据
            blXEnd = width;
        }
        float blYStart = (float) top;
        int lastLineIndex = mLayout.getLineForOffset(text.length());
        float linBottom = mLayout.getLineBottom(lastLineIndex);
        float blYEnd = mLayout.getLineBottom(mLayout.getLineForOffset(start));
        // Lines above the text's last line lose 30% of the text size from their bottom, for
        // example 0.3 × 40 px = 12 px, which leaves a gap between highlights on consecutive lines.
        if (blYEnd < linBottom) {
            int padding2 = (int) (0.3 * paint.getTextSize());
            blYEnd = blYEnd - padding2;
        }

        mRectangle.set(blXStart, blYStart - mPadding, blXEnd, blYEnd);
        canvas.drawRoundRect(mRectangle, mRadius, mRadius, mPaint);

    }

    /**
     * Counts leading characters at or below the space character, the same whitespace test that
     * String.trim uses.
     */
    private int getTrimmedLengthStart(@NonNull CharSequence s) {
        int len = s.length();
        int start = 0;

        while (start < len && (s.charAt(start)) <= ' ') {
            start++;
        }

        return start;
    }

    /**
     * Counts trailing whitespace and stops at start, so characters already counted from the front
     * are not counted again.
     */
    private int getTrimmedLengthEnd(@NonNull CharSequence s, int start) {
        int len = s.length();
        int end = len;

        while (end > start && (s.charAt(end - 1)) <= ' ') {
            end--;
        }

        return len - end;
    }
}
