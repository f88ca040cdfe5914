// Stand-in for MPAndroidChart (com.github.mikephil.charting): the line and fill shared by line and radar data sets, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineRadarDataSet;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> implements ILineRadarDataSet<T> {

    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private float lineWidth = 2.5f;
    private boolean drawFilled = false;
    private boolean drawHighlightIndicators = true;

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    /**
     * Colour of the filled area; the drawable, when set, is drawn instead.
     */
    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    /**
     * 0 to 255, used with the fill colour.
     */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    /**
     * Width in dp, kept between 0.2 and 10.
     */
    public void setLineWidth(float width) {
        // The width is kept in dp after clamping, so getLineWidth returns dp here. MPAndroidChart
        // clamps to the same 0.2 to 10 range, but then stores the value converted to pixels with
        // Utils.convertDpToPixel.
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /**
     * The charts here draw no touch highlight, so this only keeps the setting.
     */
    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return drawHighlightIndicators;
    }
}
