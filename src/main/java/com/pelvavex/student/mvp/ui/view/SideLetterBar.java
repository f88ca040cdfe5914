/*
 * Draws a column of labels that share the view's height equally and reports the label under the
 * finger as it goes down or slides. setSideLetter copies the list and clears the highlight. onDraw
 * and onTouchEvent divide the padded height by the label count in the same way, so a touch maps to
 * the cell that is drawn there. touchedIndex is the shared state: touches set it, drawing uses it
 * to tint the bar and bold the chosen label, and lifting or cancelling resets it to -1.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边索引条：竖排的标签均分高度，按下或滑过某个标签时回调该标签
 */
public class SideLetterBar extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar keeps its own copy of the labels, so later changes to the caller's list do not reach
     * it.
     */
    private final List<String> letters = new ArrayList<>();
    /**
     * -1 means no label is under a finger.
     */
    private int touchedIndex = -1;
    private OnTouchLetterListener onTouchLetterListener;

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int TOUCHED_COLOR = 0xFF2A7BF4;
    private static final int TOUCHED_BACKGROUND = 0x1A000000;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // scaledDensity follows the user's font-size setting as well as the screen density.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSideLetter(List<String> sideLetters) {
        letters.clear();
        if (sideLetters != null) {
            letters.addAll(sideLetters);
        }
        touchedIndex = -1;
        invalidate();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        if (touchedIndex >= 0) {
            // The whole bar is tinted while any label is touched, not just the chosen cell.
            canvas.drawColor(TOUCHED_BACKGROUND);
        }
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            float centerY = getPaddingTop() + cellHeight * (i + 0.5f);
            float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
            textPaint.setColor(i == touchedIndex ? TOUCHED_COLOR : TEXT_COLOR);
            textPaint.setFakeBoldText(i == touchedIndex);
            canvas.drawText(letters.get(i), x, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // This is the same division as in onDraw, which keeps the hit cells aligned with
                // the drawn ones.
                float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
                // With 26 labels over 520 pixels of padded height, each cell is 20 pixels tall. A
                // touch 95 pixels below the top padding lands on index 4.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
                // Clamping lets a finger above or below the bar select the first or last label
                // instead of going out of range.
                index = Math.max(0, Math.min(index, letters.size() - 1));
                // The listener fires only when the finger enters a different cell, not on every
                // move inside the same one.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(letters.get(index));
                    }
                }
                // Returning true on down keeps the rest of the gesture's moves and the final up
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
