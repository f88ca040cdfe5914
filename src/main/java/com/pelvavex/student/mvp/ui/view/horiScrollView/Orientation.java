/*
 * Maps the two scroll directions to LinearLayoutManager's orientation constants, kept in a
 * package-visible field for layout code.
 */
package com.pelvavex.student.mvp.ui.view.horiScrollView;

import android.support.v7.widget.LinearLayoutManager;

/**
 * 滚动方向
 */
public enum Orientation {
    HORIZONTAL(LinearLayoutManager.HORIZONTAL),
    VERTICAL(LinearLayoutManager.VERTICAL);

    final int layoutOrientation;

    Orientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }
}
