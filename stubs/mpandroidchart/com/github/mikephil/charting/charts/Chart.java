// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base of the charts, drawing their data simply on a Canvas, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

/**
 * Holds the data and the parts every chart has, runs the build-up animations and draws the
 * legend. A chart without entries shows a short notice instead.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    /**
     * The description is kept but never drawn here, whereas the library draws an enabled
     * description's text near the lower right corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final DecimalFormat valueFormat = new DecimalFormat("0.#");
    /**
     * Share of the data drawn along x and along y, 0 to 1; the animations move them up to 1.
     */
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Reads the data's ranges again and redraws; call it after changing the data in place.
     */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        // Redraws at once here; in MPAndroidChart notifyDataSetChanged does not redraw, and
        // callers follow it with invalidate().
        invalidate();
    }

    protected abstract void calcMinMax();

    /**
     * Draws the data inside the given area.
     */
    protected abstract void drawChart(Canvas canvas, RectF content);

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Builds the chart up along x over the given time, evenly.
     */
    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX,
                          Easing.EasingOption easingY) {
        animatePhase(true, durationMillisX, Easing.getEasingFunctionFromOption(easingX));
        animatePhase(false, durationMillisY, Easing.getEasingFunctionFromOption(easingY));
    }

    private void animatePhase(final boolean alongX, int durationMillis, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        } else {
            animator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (alongX) {
                    phaseX = phase;
                } else {
                    phaseY = phase;
                }
                invalidate();
            }
        });
        if (alongX) {
            phaseX = 0f;
        } else {
            phaseY = 0f;
        }
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The notice shows whenever no set has entries; MPAndroidChart shows its no-data text only
        // when the data is null, and draws an empty chart otherwise.
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float padding = dp(8f);
        RectF content = new RectF(getPaddingLeft() + padding, getPaddingTop() + padding,
                getWidth() - getPaddingRight() - padding, getHeight() - getPaddingBottom() - padding);
        if (legend.isEnabled()) {
            content.bottom -= drawLegend(canvas, content);
        }
        drawChart(canvas, content);
    }

    /**
     * One colour square and label per labelled data set along the foot of the area; gives the
     * height used.
     */
    private float drawLegend(Canvas canvas, RectF area) {
        float textSize = dp(legend.getTextSize());
        float square = textSize;
        float x = area.left + dp(legend.getXOffset());
        float baseline = area.bottom - dp(legend.getYOffset());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        boolean any = false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            any = true;
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - square, x + square, baseline, paint);
            x += square + dp(4f);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + dp(8f);
        }
        return any ? square + dp(legend.getYOffset()) + dp(4f) : 0f;
    }
}
