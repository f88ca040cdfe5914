/*
 * A RecyclerView with its own linear layout manager and a snap helper that centres one item when
 * scrolling stops. onLayout sets the padding on both ends to half the free space around the first
 * laid-out child, which lets the first and last items reach the centre. A scroll listener reruns
 * the transformer on every movement. When scrolling goes idle, it asks the snap helper for the
 * centred view and tells the item-changed listeners if that view's adapter position differs from
 * currentPosition. scrollToPosition clears that position and centres the item after layout, so the
 * listeners hear of the jump too.
 */
package com.pelvavex.student.mvp.ui.view.horiScrollView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 居中停靠的横向（或纵向）轮播列表：滚动停止时最靠近中心的条目停在中间并成为当前条目。
 * The first and last items can be centred too. The item transformer is told each item's distance
 * from the centre, in items, whenever the list moves.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * The class reads the orientation and the child views from this instance throughout.
     */
    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private final List<OnItemChangedListener<ViewHolder>> onItemChangedListeners = new ArrayList<>();
    /**
     * The last position reported to the listeners. NO_POSITION means none has been reported, so
     * the next check always reports.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // With clipping on, children would be cut off inside the padding that onLayout adds, and
        // the end items could not show fully at the centre.
        setClipToPadding(false);
        // The list starts out moving one item per fling.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
    }

    /**
     * Named in full: RecyclerView has a member type of the same simple name.
     */
    public void setOrientation(com.pelvavex.student.mvp.ui.view.horiScrollView.Orientation orientation) {
        layoutManager.setOrientation(orientation.layoutOrientation);
        requestLayout();
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformer();
    }

    /**
     * With true a fling may pass several items before it settles; with false it moves one item.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            // The old helper is detached first, so that only the new helper handles flings and
            // snapping.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        // The type parameter is erased at run time, so the cast only lets the listener be stored.
        // Listeners receive whatever ViewHolder the adapter created.
        @SuppressWarnings("unchecked")
        OnItemChangedListener<ViewHolder> cast = (OnItemChangedListener<ViewHolder>) listener;
        onItemChangedListeners.add(cast);
    }

    /**
     * Centres the item at the position; the item-changed listeners hear of it once it stands
     * there.
     */
    @Override
    public void scrollToPosition(final int position) {
        // Cleared so the listeners are told even when the target equals the position last
        // reported.
        currentPosition = NO_POSITION;
        super.scrollToPosition(position);
        // Posted because the target view exists only after the layout that the super call
        // requests. The super call only brings the item on screen, so the snap distance is then
        // used to move it to the centre.
        post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                        scrollBy(distance[0], distance[1]);
                    }
                }
                applyItemTransformer();
                notifyCurrentItem();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // A 1080-pixel-wide list with 600-pixel items gets 240 pixels on each side, so
                // item 0's centre can meet the list's centre. The size of the first child stands
                // for every item.
                int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
                // setPadding requests another layout; this comparison stops the repeat once the
                // padding already matches.
                if (side != getPaddingLeft() || side != getPaddingRight()) {
                    setPadding(side, getPaddingTop(), side, getPaddingBottom());
                }
            } else {
                int side = Math.max(0, (getHeight() - child.getHeight()) / 2);
                if (side != getPaddingTop() || side != getPaddingBottom()) {
                    setPadding(getPaddingLeft(), side, getPaddingRight(), side);
                }
            }
        }
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // The result is 0 at the centre, -1 one item size before it and 1 one item size after.
            // A child whose centre lies 300 pixels right of centre, with a width of 600, gets 0.5.
            float position = size == 0 ? 0 : (childCenter - center) / size;
            itemTransformer.transformItem(child, position);
        }
    }

    private void notifyCurrentItem() {
        // The snap helper's choice of centre view decides which item counts as current.
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) {
            return;
        }
        int position = getChildAdapterPosition(centerView);
        // Repeated idle events for the same item are dropped, so listeners hear each item once.
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(centerView);
        for (OnItemChangedListener<ViewHolder> listener : onItemChangedListeners) {
            listener.onItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
