// Stand-in for BadgeView (q.rorbin.badgeview): the badge's interface, written from the app's callers.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number or short text badge drawn on a target view. Each setter returns the badge, so calls
 * chain.
 */
public interface Badge {

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    /** null hides the badge, "" shows a plain dot. */
    Badge setBadgeText(String badgeText);

    /** Where on the target the badge sits, as {@link android.view.Gravity} flags. */
    Badge setBadgeGravity(int gravity);

    /** Draws the badge on this view from now on. */
    Badge bindTarget(View view);

    /** Distance of the badge from the target's edges chosen by the gravity. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Room around the text; also the radius of the dot. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
