// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart's data set, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {

    private int circleColor = Color.rgb(140, 234, 255);
    /**
     * Defaults to 4 dp here, whereas the library starts at 8 dp.
     */
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Radius in dp of the dot drawn on each point; 0 draws none.
     */
    public void setCircleRadius(float radius) {
        // Any radius is kept here, whereas the library ignores radii below 1 dp.
        circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }
}
