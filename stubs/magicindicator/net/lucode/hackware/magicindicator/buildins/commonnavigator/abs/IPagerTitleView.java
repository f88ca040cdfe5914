// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): one title of a CommonNavigator, written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in a CommonNavigator. onEnter and onLeave report how far the title is becoming
 * selected (enterPercent 0 to 1) or unselected (leavePercent 0 to 1) while the pager moves.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
