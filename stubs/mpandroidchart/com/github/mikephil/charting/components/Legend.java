// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's legend, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * When enabled, the chart draws one colour square and label per labelled data set, at its foot.
 */
public class Legend extends ComponentBase {
}
