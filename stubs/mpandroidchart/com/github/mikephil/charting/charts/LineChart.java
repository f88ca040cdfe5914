// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart drawn simply on a Canvas, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its points, in x order as given, with optional fill,
 * dots and value labels, over a grid with the left axis's labels and the x axis's labels.
 * Values are placed on the left axis's range. Zooming and dragging are not offered.
 */
public class LineChart extends Chart<LineData> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This chart offers no zooming, so this only keeps the setting.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());
        xAxis.calculate(mData.getXMin(), mData.getXMax());
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        RectF content = new RectF(area);
        if (axisLeft.isEnabled()) {
            content.left += labelWidth(axisLeft);
        }
        if (axisRight.isEnabled()) {
            content.right -= labelWidth(axisRight);
        }
        if (xAxis.isEnabled()) {
            float height = dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= height;
            } else {
                content.top += height;
            }
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawYAxis(canvas, content, axisLeft, true);
        drawYAxis(canvas, content, axisRight, false);
        drawXAxis(canvas, content);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, content, set);
            }
        }
    }

    private float labelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        String widest = axis.getValueFormatter().getFormattedValue(axis.getAxisMaximum(), axis);
        String low = axis.getValueFormatter().getFormattedValue(axis.getAxisMinimum(), axis);
        return Math.max(paint.measureText(widest), paint.measureText(low)) + dp(axis.getXOffset()) * 2;
    }

    private float xPixel(float x, RectF content) {
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        return content.left + (x - min) / (max - min) * content.width();
    }

    /**
     * Every set is placed on the left axis's range here; the library places a set that depends on
     * the right axis against that axis's range.
     */
    private float yPixel(float y, RectF content) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        // The y animation grows a value up from the axis minimum; the library multiplies the value
        // itself by the y phase, so points rise from zero.
        float shown = min + (y - min) * phaseY;
        return content.bottom - (shown - min) / (max - min) * content.height();
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float y = content.bottom - (value - min) / (max - min) * content.height();
            // Only the left axis draws grid lines here; the library draws them for each enabled
            // axis whose grid lines are on.
            if (left) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0f && max >= 0f) {
            float y = content.bottom - (0f - min) / (max - min) * content.height();
            paint.setColor(axis.getZeroLineColor());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setColor(axis.getAxisLineColor());
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float y = content.bottom - (value - min) / (max - min) * content.height();
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), textX,
                    y + paint.getTextSize() / 3f, paint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        float step = Math.max(1f, (float) Math.ceil((max - min) / (xAxis.getLabelCount() - 1)));
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(xAxis.getGridColor());
        for (float value = min; value <= max; value += step) {
            float x = xPixel(value, content);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? content.bottom + dp(xAxis.getYOffset()) + paint.getTextSize()
                : content.top - dp(xAxis.getYOffset());
        for (float value = min; value <= max; value += step) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis),
                    xPixel(value, content), textY, paint);
        }
    }

    private void drawDataSet(Canvas canvas, RectF content, ILineDataSet set) {
        int shown = Math.max(1, (int) Math.ceil(set.getEntryCount() * phaseX));
        Path line = new Path();
        for (int i = 0; i < shown; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = xPixel(entry.getX(), content);
            float y = yPixel(entry.getY(), content);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            Path fill = new Path(line);
            // The fill always reaches the plot's bottom; the library's default fill line is zero
            // when the set has values on both sides of zero.
            fill.lineTo(xPixel(set.getEntryForIndex(shown - 1).getX(), content), content.bottom);
            fill.lineTo(xPixel(set.getEntryForIndex(0).getX(), content), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right,
                        (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        float radius = dp(set.getCircleRadius());
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < shown; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = xPixel(entry.getX(), content);
            float y = yPixel(entry.getY(), content);
            if (radius > 0f) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                // The hole is always white and half the dot's radius here; the library uses the
                // set's own hole colour and hole radius.
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueFormat.format(entry.getY()), x, y - radius - dp(3f), paint);
            }
        }
    }
}
