/*
 * Gives every RecyclerView item an equal left and right inset of mSpace pixels.
 */
package com.pelvavex.student.mvp.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration  extends RecyclerView.ItemDecoration {

    int mSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adjacent items each add this inset, so the gap between them is twice mSpace.
        outRect.left = mSpace;
        outRect.right = mSpace;
    }

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }
}
