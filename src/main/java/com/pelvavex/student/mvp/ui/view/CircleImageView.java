/*
 * Draws the image through a circular clip centred in the view and can stroke a ring over its edge.
 * civ_borderWidth and civ_borderColor are read once in the constructor into borderPaint.
 * onSizeChanged rebuilds the clip path for each new size, and onDraw clips with that path.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pelvavex.student.R;

/**
 * 圆形图片（头像）：图片裁成内切圆，可带一圈边框
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_borderWidth, 0);
        int borderColor = a.getColor(R.styleable.CircleImageView_civ_borderColor, 0xFFFFFFFF);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        // Only the default FIT_CENTER is swapped for CENTER_CROP so the picture fills the circle;
        // any other scale type from the layout is kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle fits the shorter side: a 100 x 80 view gets a radius-40 circle centred at
        // (50, 40).
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // The ring is drawn after restoreToCount, so the clip does not cut it.
        if (borderWidth > 0) {
            // Moving in by half the stroke keeps the ring inside the view: with a 100-px side and
            // a 4-px border the radius is 50 - 2 = 48.
            float radius = Math.min(getWidth(), getHeight()) / 2f - borderWidth / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        }
    }
}
