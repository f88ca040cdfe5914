// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis, written from the app's callers.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /**
     * Where the labels of the x axis are drawn.
     */
    public enum XAxisPosition {
        /**
         * Only two of the library's five positions are offered here.
         */
        TOP, BOTTOM
    }
}
