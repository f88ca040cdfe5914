// Stand-in for MPAndroidChart (com.github.mikephil.charting): a radar chart drawn simply on a Canvas, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * One axis per entry position, spread round the centre starting at the top and going clockwise.
 * The web has a spoke per axis and a ring per y label; each data set is a polygon whose corners
 * lie at their values on the y axis's range. The x axis's formatter names the spokes. Turning the
 * chart by touch is not offered.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis yAxis = new YAxis();
    /**
     * Spokes default to 1.5 dp and rings to 0.75 dp here, whereas the library starts them at 2.5
     * dp and 1.5 dp.
     */
    private float webLineWidth = 1.5f;
    private float webLineWidthInner = 0.75f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean rotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /**
     * Width in dp of the spokes.
     */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    /**
     * Width in dp of the rings.
     */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    /**
     * 0 to 255, for spokes and rings alike.
     */
    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    /**
     * This chart does not turn by touch, so this only keeps the setting.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        yAxis.calculate(mData.getYMin(), mData.getYMax());
        xAxis.calculate(0f, Math.max(0, mData.getMaxEntryCount() - 1));
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        int count = mData.getMaxEntryCount();
        float cx = content.centerX();
        float cy = content.centerY();
        float labelRoom = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 2.5f : 0f;
        float radius = Math.min(content.width(), content.height()) / 2f - labelRoom;
        if (radius <= 0f || count == 0) {
            return;
        }
        float slice = 360f / count;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(webLineWidth));
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, slice * i), pointY(cy, radius, slice * i), paint);
        }
        // Rings and y labels always split the range into label count minus one equal steps,
        // whatever the force flag. The library rounds the step unless labels are forced. With 6
        // labels from 0 to 10, the rings here sit at 2, 4, 6, 8 and 10.
        int rings = yAxis.getLabelCount() - 1;
        paint.setStrokeWidth(dp(webLineWidthInner));
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        for (int ring = 1; ring <= rings; ring++) {
            float r = radius * ring / rings;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                float x = pointX(cx, r, slice * i);
                float y = pointY(cy, r, slice * i);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(255);

        float min = yAxis.getAxisMinimum();
        float max = yAxis.getAxisMaximum();
        for (IRadarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Path polygon = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = valueRadius(set.getEntryForIndex(i).getValue(), min, max, radius);
                float x = pointX(cx, r, slice * i);
                float y = pointY(cy, r, slice * i);
                if (i == 0) {
                    polygon.moveTo(x, y);
                } else {
                    polygon.lineTo(x, y);
                }
            }
            polygon.close();
            if (set.isDrawFilledEnabled()) {
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(polygon);
                    drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius),
                            (int) (cy + radius));
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    paint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(polygon, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(polygon, paint);
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry entry = set.getEntryForIndex(i);
                    float r = valueRadius(entry.getValue(), min, max, radius);
                    canvas.drawText(valueFormat.format(entry.getValue()), pointX(cx, r, slice * i),
                            pointY(cy, r, slice * i) - dp(4f), paint);
                }
            }
        }

        paint.setStyle(Paint.Style.FILL);
        if (yAxis.isEnabled()) {
            paint.setColor(yAxis.getTextColor());
            paint.setTextSize(dp(yAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            for (int ring = 0; ring <= rings; ring++) {
                float value = min + (max - min) * ring / rings;
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(value, yAxis),
                        cx + dp(yAxis.getXOffset()), cy - radius * ring / rings, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = radius + dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
            for (int i = 0; i < count; i++) {
                String label = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
                if (label == null) {
                    continue;
                }
                canvas.drawText(label, pointX(cx, labelRadius, slice * i),
                        pointY(cy, labelRadius, slice * i) + paint.getTextSize() / 3f, paint);
            }
        }
    }

    /**
     * Distance from the centre of a value, scaled by the y build-up; a value above the axis maximum
     * lies outside the web, one below the minimum at the centre.
     */
    private float valueRadius(float value, float min, float max, float radius) {
        float share = (value - min) / (max - min) * phaseY;
        return radius * Math.max(0f, share);
    }

    /**
     * Angle 0 is straight up; angles grow clockwise.
     */
    private static float pointX(float cx, float r, float angle) {
        return cx + r * (float) Math.sin(Math.toRadians(angle));
    }

    private static float pointY(float cy, float r, float angle) {
        return cy - r * (float) Math.cos(Math.toRadians(angle));
    }
}
