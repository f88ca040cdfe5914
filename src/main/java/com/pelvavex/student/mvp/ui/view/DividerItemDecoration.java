/*
 * Draws a divider after each visible RecyclerView child using the theme's android:listDivider
 * drawable, either below children in a vertical list or to their right in a horizontal one.
 * getItemOffsets reserves the drawable's intrinsic size after every item, and onDraw paints the
 * drawable into that reserved gap. Both methods must therefore agree on orientation, which
 * setOrientation keeps to one of two values.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;

    /**
     * Single-entry attribute array, so index 0 of the TypedArray obtained from it holds the
     * listDivider drawable.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };


    private Drawable divider;

    private int orientation;

    private Context context;


    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read; the drawable itself is kept
        // in the field.
        styledAttributes.recycle();
        setOrientation(orientation);
    }


    /**
     * Only the two LinearLayout constants are accepted, so onDraw and getItemOffsets can treat any
     * value that is not one of them as the other.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent, state);
        } else {
            drawVertical(c, parent, state);
        }

    }

    /**
     * Each divider spans the parent's width minus its left and right padding. It starts just below
     * the child's bottom margin and is as tall as the drawable's intrinsic height. For a child
     * bottom of 200, a bottom margin of 8 and a height of 2, the divider covers 208 to 210.
     */
    public void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical along the other axis: each divider spans the padded height, starts past
     * the child's right edge plus its right margin, and is one intrinsic width wide.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset matches what the draw methods paint: intrinsic height below each item when
        // vertical, intrinsic width to the right of each item when horizontal.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

    }
}
