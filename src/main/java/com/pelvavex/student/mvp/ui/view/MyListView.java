/*
 * A ListView that reports the full height of all its rows instead of scrolling, so it can sit
 * inside a scrolling parent; only the height spec is replaced.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部条目的ListView，用于放在滚动视图中
 */
public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Width keeps the parent's spec, while the height becomes the total of all rows, capped by
        // the size above.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
