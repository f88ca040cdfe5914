/*
 * Draws a text view's background as a rounded rectangle whose fill switches to the pressed colour
 * while the view is pressed, with a border in the stroke colour. The constructor reads the
 * colours, stroke width and corner radius from the layout attributes, then builds the background
 * once. Each colour setter resolves the colour resource, stores it and rebuilds the whole
 * background. The rebuild is needed because each shape takes its values when it is made, and
 * changing a field afterwards does not reach it.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.pelvavex.student.R;

/**
 * 圆角描边按钮：填充色在按下时换成按下色，边框为描边色
 */
public class RoundCornerBorderButton extends AppCompatTextView {

    private int normalColor;
    private int pressedColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornerRadius;

    public RoundCornerBorderButton(Context context) {
        this(context, null);
    }

    public RoundCornerBorderButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerBorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerBorderButton);
        normalColor = a.getColor(R.styleable.RoundCornerBorderButton_rcb_normalColor, 0xFF2A7BF4);
        pressedColor = a.getColor(R.styleable.RoundCornerBorderButton_rcb_pressedColor, 0xFF1C5FC4);
        // Without its own attribute the stroke takes the fill colour read just above, so the
        // border matches the fill until the view is pressed. A later setNormalColor does not
        // change the stroke.
        strokeColor = a.getColor(R.styleable.RoundCornerBorderButton_rcb_strokeColor, normalColor);
        // The default stroke is one density unit, truncated to whole pixels: on a density of 2.75
        // that gives 2 pixels.
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundCornerBorderButton_rcb_strokeWidth, (int) density);
        cornerRadius = a.getDimension(R.styleable.RoundCornerBorderButton_rcb_cornerRadius, 4 * density);
        a.recycle();
        setGravity(Gravity.CENTER);
        // A text view that is not clickable never enters the pressed state, so without this the
        // pressed shape would never show.
        setClickable(true);
        applyBackground();
    }

    public void setNormalColor(@ColorRes int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        applyBackground();
    }

    public void setPressedColor(@ColorRes int colorRes) {
        pressedColor = ContextCompat.getColor(getContext(), colorRes);
        applyBackground();
    }

    public void setStrokeColor(@ColorRes int colorRes) {
        strokeColor = ContextCompat.getColor(getContext(), colorRes);
        applyBackground();
    }

    private void applyBackground() {
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the pressed shape must be added first.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        states.addState(new int[]{}, shape(normalColor));
        setBackground(states);
    }

    /**
     * Both states get their own shape with the same radius and stroke; only the fill differs.
     */
    private GradientDrawable shape(int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
