// Stand-in for MPAndroidChart (com.github.mikephil.charting): one value on a radar axis, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * A value on one radar axis; the axis is the entry's position in its data set.
 */
public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value, null);
    }

    public float getValue() {
        return getY();
    }
}
