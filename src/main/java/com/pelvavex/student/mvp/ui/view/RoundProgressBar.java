/*
 * Draws a circular track with a progress arc that starts at the top and runs clockwise, and can
 * show a score centred inside it. The constructor turns layout attributes into three paints and
 * the maximum. setProgress and showScore only store a value and invalidate. onDraw recomputes all
 * geometry from the current size and padding on every pass, so the ring follows any resize without
 * extra state.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelvavex.student.R;

/**
 * 圆环进度条：底环上从顶部顺时针画出进度，可在中间显示分数
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private float max;
    private float progress;
    private String scoreText;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        int roundColor = a.getColor(R.styleable.RoundProgressBar_rpb_roundColor, 0xFFE5E5E5);
        int progressColor = a.getColor(R.styleable.RoundProgressBar_rpb_progressColor, 0xFF2A7BF4);
        float roundWidth = a.getDimension(R.styleable.RoundProgressBar_rpb_roundWidth, 8 * density);
        int textColor = a.getColor(R.styleable.RoundProgressBar_rpb_textColor, 0xFF2A7BF4);
        float textSize = a.getDimension(R.styleable.RoundProgressBar_rpb_textSize, 24 * density);
        // The maximum is read as an integer attribute but kept as a float. If it is 0 or less,
        // setProgress clamps every value to 0 and onDraw skips the arc.
        max = a.getInt(R.styleable.RoundProgressBar_rpb_max, 100);
        a.recycle();

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(roundWidth);
        ringPaint.setColor(roundColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(roundWidth);
        // Round caps reach past each end of the arc by half the stroke width, so a very small
        // progress still shows as a dot.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Progress out of the maximum (100 unless the layout says otherwise), kept within 0..max.
     */
    public void setProgress(float progress) {
        // With the default maximum of 100, a value of 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * Shows the score, as a whole number when it has no fraction, in the middle of the ring.
     */
    public void showScore(float score) {
        // A score of 87.0 shows as "87" and 87.5 shows as "87.5". The cast to long drops the
        // fraction, so the comparison holds only for whole values.
        scoreText = score == (long) score ? String.valueOf((long) score) : String.valueOf(score);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Side of the largest square that fits inside the padding. The ring is inscribed in that
        // square, centred in the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke is taken off because the stroke is centred on the circle's path. A
        // 100-pixel square with an 8-pixel stroke gives a radius of 46, so the outer edge stays
        // inside the square.
        float radius = size / 2f - stroke / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (max > 0 && progress > 0) {
            // -90 degrees is the top of the circle. A progress of 25 out of 100 sweeps 90 degrees,
            // ending at the right-hand side.
            canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
        }
        if (scoreText != null) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the text's vertical middle sits on cy.
            float baseline = cy - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(scoreText, cx, baseline, textPaint);
        }
    }
}
