/*
 * Shows a vertical column of adapter texts, with the current item between two lines in the middle,
 * and lets the user drag, fling or tap it. Drags go through the gesture detector into scrollBy.
 * Flings go through the Scroller into computeScroll and then into scrollBy. Every scroll ends in
 * settle, which rounds to the nearest item. currentItem plus scrollOffset is the whole position:
 * scrollBy keeps the offset below one item by stepping currentItem, and onDraw reads only these
 * two values. Change listeners hear of each step through changeCurrentItem. Scroll listeners hear
 * once at the start and once at the end of each scroll.
 */
package com.pelvavex.student.mvp.ui.view.citypick.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的一列文字，停下时最靠近中间的一项成为当前项。
 * Items come from a WheelAdapter; listeners hear of changes, clicks and scrolling.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /**
     * Distance scrolled from the current item, in pixels; positive is towards later items.
     */
    private float scrollOffset;
    private boolean scrolling;
    /**
     * This is the Scroller's position at the previous frame. Only the change since then is passed
     * to scrollBy, so it is reset to 0 whenever a fling starts at 0.
     */
    private int lastScrollerY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A finger going down stops any running fling, so the wheel can be caught while it
                // spins.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is positive when the finger moves up. That moves towards later items,
                // the same sign as scrollOffset.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // The velocity is negated because an upward fling has a negative velocity but must
                // move towards later items. The very wide bounds leave the stopping point to
                // scrollBy's clamping at the first and last items.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                // This starts the frame loop; each frame runs computeScroll.
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows from the centre to the tap. With 40-pixel items in a 200-pixel view,
                // a tap at y 145 is 1.125 rows down and rounds to 1, so the item after the current
                // one is reported. A tap never changes the current item.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                int index = currentItem + rows;
                if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(WheelView.this, index);
                    }
                }
                return true;
            }
        });
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        // The wanted width depends on the adapter's longest text, so the view must be measured
        // again.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        // A count below one is raised to one.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no items there is nothing to select, and the clamp below would give -1.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Jumps straight to the item without scrolling, so scroll listeners hear nothing. Change
        // listeners still hear if the item differs.
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // A row is twice the text line height, which leaves half a line of space above and below
        // the text.
        return (metrics.descent - metrics.ascent) * 2f;
    }

    private void changeCurrentItem(int index) {
        // Listeners hear only real changes, so a settle that stays on the same item calls nothing.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private void startScrolling() {
        // The flag makes the many calls during one drag report the start only once.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Moves by the distance, stepping the current item each time a whole item passes and
     * stopping at the first and last items.
     */
    private void scrollBy(float distance) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        float height = itemHeight();
        int last = adapter.getItemsCount() - 1;
        scrollOffset += distance;
        // Truncation towards zero takes a step only after a whole item has passed, in either
        // direction. With 40-pixel items, an offset of 95 gives 2 steps and leaves 15; an offset
        // of -95 gives -2 and leaves -15.
        int steps = (int) (scrollOffset / height);
        int target = Math.max(0, Math.min(currentItem + steps, last));
        // Only the steps actually taken are removed. At either end the surplus stays in the offset
        // for the limit below to cut.
        scrollOffset -= (target - currentItem) * height;
        // Past the first and last items the wheel gives at most half an item.
        if (target == 0 && scrollOffset < -height / 2) {
            scrollOffset = -height / 2;
        } else if (target == last && scrollOffset > height / 2) {
            scrollOffset = height / 2;
        }
        changeCurrentItem(target);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return super.onTouchEvent(event);
        }
        // Stops scrolling parents from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // If this up event started a fling, the scroller is still running, and computeScroll
        // settles once the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the distance moved since the last frame is passed, because scrollBy adds to the
            // offset.
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Rounds to the nearest item and ends the scroll.
     */
    private void settle() {
        float height = itemHeight();
        // Past half an item the wheel moves on to the next item. With 40-pixel items, an offset of
        // 25 scrolls a further 15, which steps the current item and leaves 0. An offset of 20 or
        // less is dropped and the item stays.
        if (Math.abs(scrollOffset) > height / 2) {
            scrollBy(scrollOffset > 0 ? height - scrollOffset : -height - scrollOffset);
        }
        scrollOffset = 0;
        invalidate();
        finishScrolling();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 1);
        // Allows the adapter's longest text plus one character on each side, measured with one
        // Chinese character. With no adapter, four characters are assumed.
        int wantedWidth = (int) (textPaint.measureText("中") * (maxLength + 2));
        int wantedHeight = (int) (itemHeight() * visibleItems);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - height / 2, getWidth(), centerY - height / 2, linePaint);
        canvas.drawLine(0, centerY + height / 2, getWidth(), centerY + height / 2, linePaint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Draws one extra row beyond each visible edge, so rows sliding in are already drawn while
        // the offset moves them. With 5 visible items, rows -3 to +3 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // The offset shifts every row the other way: as the offset grows, later items move up
            // towards the centre.
            float itemCenter = centerY + i * height - scrollOffset;
            // Only the row recorded as current is dark, even while the offset has moved it partly
            // off centre.
            textPaint.setColor(i == 0 ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            canvas.drawText(text, getWidth() / 2f, itemCenter - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }
}
