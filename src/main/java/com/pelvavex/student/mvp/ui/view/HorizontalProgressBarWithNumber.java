/*
 * Draws a ProgressBar as one horizontal line split by a percentage label: the reached segment,
 * then the text, then the unreached segment. initAttrs lays styled attributes over the dp and sp
 * defaults from the field initializers. onMeasure takes the width from the spec and derives the
 * height from the thicker bar or the text. onDraw places the label at the progress fraction of the
 * padded width and pulls it left when it would overflow. A single Paint is shared by all drawing,
 * so its color and stroke width are set again before each segment.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.pelvavex.student.R;

/**
 * 经典进度条
 *
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private static final int DEFAULT_TEXT_SIZE = 10;

    /**
     * ARGB default used both for the text and, through initAttrs, for the reached bar when no
     * attribute overrides them.
     */
    private static final int DEFAULT_TEXT_COLOR = 0XFFFC00D1;

    private static final int DEFAULT_UNREACHED_COLOR = 0XFFD3D6DA;

    private static final int DEFAULT_BAR_HEIGHT = 2;

    private static final int DEFAULT_UNREACHED_HEIGHT = 2;

    private static final int DEFAULT_TEXT_OFFSET = 10;

    protected Paint paint = new Paint();

    /**
     * Content width between the horizontal paddings, set in onMeasure and used by onDraw as the
     * full bar length.
     */
    protected int measuredWidth;

    protected int textColor = DEFAULT_TEXT_COLOR;
    protected int textSize = sp2px(DEFAULT_TEXT_SIZE);
    protected int textOffset = dp2px(DEFAULT_TEXT_OFFSET);
    protected int reachedBarHeight = dp2px(DEFAULT_BAR_HEIGHT);

    /**
     * default of the text visibility attribute, meaning the text is shown
     */
    protected static final int NO_VALUE = 0;

    protected int reachedBarColor = DEFAULT_TEXT_COLOR;
    protected int unreachedBarColor = DEFAULT_UNREACHED_COLOR;
    protected int unreachedBarHeight = dp2px(DEFAULT_UNREACHED_HEIGHT);


    /**
     * decide is draw text or not
     */
    protected boolean drawText = true;

    /**
     * @param context  上下文
     * @param attrs    属性集合
     * @param defStyle style属性
     */
    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs,
                                           int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        // Applied after initAttrs so that attribute values take effect; measureHeight also reads
        // this text size through the paint's metrics.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * 加载默认的style
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 测量高度和宽度
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
        // For example, a measured width of 500 with 20 px padding on each side gives 460.
        this.measuredWidth = getMeasuredWidth() - getPaddingRight()
                - getPaddingLeft();
    }

    /**
     * @param measureSpec 高度属性
     * @return 测量的高度
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the spec size unchanged. Otherwise the desired size is the vertical
        // paddings plus the larger of the two bar heights and the text height, e.g. bars of 4 px
        // and text of 30 px give 30 with no padding. AT_MOST caps that at the spec size.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            float textHeight = (paint.descent() - paint.ascent());
            int desired = (int) (getPaddingTop() + getPaddingBottom() + Math.max(
                    Math.max(reachedBarHeight, unreachedBarHeight),
                    Math.abs(textHeight)));
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(desired, specSize);
            } else {
                result = desired;
            }
        }
        return result;
    }

    /**
     * 读取自定义属性
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBarWithNumber);

        textColor = ta.getColor(5, DEFAULT_TEXT_COLOR);
        // Dimension lookups fall back to the field's current value, which is already in pixels.
        textSize = (int) ta.getDimension(4, textSize);

        // The reached bar falls back to the text color just read, not to the constant.
        reachedBarColor = ta.getColor(1, textColor);
        unreachedBarColor = ta.getColor(0, DEFAULT_UNREACHED_COLOR);
        reachedBarHeight = (int) ta.getDimension(2, reachedBarHeight);
        unreachedBarHeight = (int) ta.getDimension(3, unreachedBarHeight);
        textOffset = (int) ta.getDimension(6, textOffset);

        // Any nonzero integer at this index turns the label off; a missing value keeps it on.
        int textVisible = ta.getInt(7, NO_VALUE);
        if (textVisible != NO_VALUE) {
            drawText = false;
        }

        ta.recycle();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // The origin moves to the left padding and the vertical center, so every bar is drawn at y
        // = 0.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        boolean noNeedBg = false;

        // For example, progress 30 of max 100 across 460 px puts the label at x = 138.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = (int) (radio * measuredWidth);
        String text = getProgress() + "%";

        float textWidth = paint.measureText(text);
        // Half of descent + ascent; drawing at its negation centres the glyphs vertically on the
        // bar line.
        float textHeight = (paint.descent() + paint.ascent()) / 2;

        // Near the end the label is pinned to the right edge and the unreached bar is dropped. For
        // example, x = 440 with a 40 px label in 460 px becomes x = 420.
        if (progressPosX + textWidth > measuredWidth) {
            progressPosX = measuredWidth - textWidth;
            noNeedBg = true;
        }

        // draw reached bar
        float endX = progressPosX - textOffset / 2;
        // The reached bar stops half a textOffset before the label and is skipped when that end is
        // not positive, e.g. at zero progress.
        if (endX > 0) {
            paint.setColor(reachedBarColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }

        // draw text
        if (drawText) {
            paint.setColor(textColor);
            canvas.drawText(text, progressPosX, -textHeight, paint);
        }

        // draw unreached bar
        if (!noNeedBg) {
            // The unreached bar starts half a textOffset after the label's right edge.
            float start = progressPosX + textOffset / 2 + textWidth;
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, measuredWidth, 0, paint);
        }

        canvas.restore();
    }

    /**
     * Both converters truncate the scaled value to an int.
     */
    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    protected int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }
}
