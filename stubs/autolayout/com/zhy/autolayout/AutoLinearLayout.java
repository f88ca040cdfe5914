// Stand-in for AutoLayout (com.zhy.autolayout): the scaling LinearLayout, written from the app's callers.
package com.zhy.autolayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children's sizes are in design pixels. The app declares no design size,
 * so they are laid out as given, as in a plain LinearLayout.
 */
public class AutoLinearLayout extends LinearLayout {

    /**
     * AutoLayout's AutoLinearLayout rescales its children from the design size on every measure.
     * This stub never rescales anything.
     */
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
