package com.pelvavex.student.mvp.ui.view.horiScrollView;

import android.view.View;

/**
 * Called with 0 for the centered item and signed distances in item widths for its neighbours.
 */
public interface DiscreteScrollItemTransformer {
    /**
     * Transform item view depending on its position relative to the center
     * @param item the view to transform
     * @param position position of the item relative to the center. 0 mean it's in the center, -1 - right next to the center on the left,
     *                 1 - right next to the center on the right, -2 - two items away to the left, etc.
     */
    void transformItem(View item, float position);
}
