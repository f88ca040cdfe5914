// Stand-in for MPAndroidChart (com.github.mikephil.charting): the y axis, written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    private boolean drawZeroLine = false;
    private int zeroLineColor = Color.GRAY;

    /**
     * Draws a line at value 0 when it lies in the axis range.
     */
    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }
}
