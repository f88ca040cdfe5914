/*
 * Builds an item transformer that scales each item by its distance from the centre, measured in
 * items. Position 0 is full size, a distance of 1 or more gives the minimum scale, and distances
 * in between scale linearly.
 */
package com.pelvavex.student.mvp.ui.view.horiScrollView.transform;

import android.view.View;

import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollItemTransformer;

/**
 * 构建按距中心距离缩放条目的变换：居中的条目原大，相邻一格及更远的条目缩到最小比例
 */
public class ItemTransformerBuilder {

    private float minScale = 0.8f;

    /**
     * Scale of items one item or more away from the centre, 0.8 unless set.
     */
    public ItemTransformerBuilder setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public DiscreteScrollItemTransformer build() {
        // Captured in a local, so later setMinScale calls leave transformers that were already
        // built unchanged.
        final float min = minScale;
        return new DiscreteScrollItemTransformer() {
            @Override
            public void transformItem(View item, float position) {
                // With the default 0.8, position -0.5 gives closeness 0.5 and scale 0.8 + 0.2 *
                // 0.5 = 0.9. Position 3 clamps to closeness 0 and scale 0.8.
                float closeness = 1f - Math.min(1f, Math.abs(position));
                float scale = min + (1f - min) * closeness;
                item.setPivotX(item.getWidth() / 2f);
                item.setPivotY(item.getHeight() / 2f);
                item.setScaleX(scale);
                item.setScaleY(scale);
            }
        };
    }
}
