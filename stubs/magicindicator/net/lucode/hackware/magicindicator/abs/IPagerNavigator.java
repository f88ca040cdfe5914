// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator shows, written from the app's callers.
package net.lucode.hackware.magicindicator.abs;

/**
 * The view a {@link net.lucode.hackware.magicindicator.MagicIndicator} holds. It receives the
 * pager's events from the indicator.
 */
public interface IPagerNavigator {

    /** Called when set on an indicator: the navigator builds its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
