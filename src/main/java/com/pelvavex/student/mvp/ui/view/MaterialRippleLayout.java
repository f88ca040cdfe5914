/*
 * Draws touch feedback over its children as a foreground drawable built once in the constructor.
 * On Lollipop and later it is a ripple; before that it is a flat tint shown only in the pressed
 * state. Pressed state is copied from any child whose drawable state changes, so the feedback
 * follows a clickable child even when this layout itself takes no click.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 点击时显示水波纹（旧系统上为按下变暗）的容器，包裹一个可点击的子视图
 */
public class MaterialRippleLayout extends FrameLayout {

    private static final int RIPPLE_COLOR = 0x33000000;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set as the foreground, not the background, so the feedback is drawn on top of the
        // children rather than hidden behind them.
        setForeground(createFeedback());
    }

    private Drawable createFeedback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The opaque ColorDrawable serves only as the mask that bounds the ripple to this
            // view's rectangle; its colour is not drawn.
            return new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), null,
                    new ColorDrawable(0xFFFFFFFF));
        }
        // Before Lollipop the tint appears only while state_pressed is set; any other state
        // matches no entry, so nothing is drawn.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(RIPPLE_COLOR));
        return states;
    }

    /**
     * The pressed state of a clicked child shows on this layout's ripple as well.
     */
    @Override
    public void childDrawableStateChanged(View child) {
        super.childDrawableStateChanged(child);
        // Mirrors the child so that pressing and releasing it drives this layout's foreground;
        // without this, only touches on the layout itself would show feedback.
        setPressed(child.isPressed());
    }
}
