// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a radar chart reads from a data set, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends ILineRadarDataSet<RadarEntry> {
}
