// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): where a title sits, written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * A title's bounds and its content's bounds (the text, for a text title), in the coordinates of
 * the navigator's title strip.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
