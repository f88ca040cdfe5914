// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description text, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * Holds no text here, so an enabled description draws nothing.
 */
public class Description extends ComponentBase {
}
