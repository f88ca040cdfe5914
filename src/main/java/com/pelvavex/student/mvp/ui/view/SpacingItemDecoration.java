/*
 * Gives every RecyclerView item the same left and right inset and no top or bottom inset.
 */
package com.pelvavex.student.mvp.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // super zeroes the rect first. Two items side by side end up 2 × spacing apart, so a
        // spacing of 8 gives a gap of 16.
        outRect.left = spacing;
        outRect.right = spacing;
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
