// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a line chart reads from a data set, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends ILineRadarDataSet<Entry> {

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();
}
