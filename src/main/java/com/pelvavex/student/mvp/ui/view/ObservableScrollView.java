/*
 * NestedScrollView that reports scroll start, each scroll change and scroll stop to one listener.
 * Start is sent on the first onScrollChanged while not already scrolling. Every change reposts the
 * stopCheck runnable, which declares a stop only when no finger is down and the position has not
 * changed between checks 100 ms apart. Callbacks run on the UI thread through postDelayed, and
 * nothing is tracked without a listener.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可监听滚动的ScrollView：报告每次滚动、滚动开始与滚动停止（手指离开且位置不再变化）
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * The view counts as stopped when its position has not moved for this long.
     */
    private static final long STOP_CHECK_DELAY = 100;

    private ScrollListener scrollListener;
    /**
     * True from the first reported change until stopCheck reports a stop; keeps onScrollStart from
     * repeating during one scroll.
     */
    private boolean scrolling;
    /**
     * Set by touch down and move and cleared on up or cancel; while it is set, stopCheck keeps
     * waiting even if the position is still.
     */
    private boolean touching;
    private int lastScrollY;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // While still moving or still held, the check records the position and tries again
            // later. A fling from 0 to 800 px keeps rescheduling until a check finds 800 both
            // recorded and current.
            if (touching || getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, STOP_CHECK_DELAY);
                return;
            }
            scrolling = false;
            if (scrollListener != null) {
                scrollListener.onScrollStopped();
            }
        }
    };

    public ObservableScrollView(Context context) {
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        if (!scrolling) {
            scrolling = true;
            scrollListener.onScrollStart();
        }
        scrollListener.onScrollChanged(l, t, oldl, oldt);
        // Recording t here lets the next stopCheck compare against the latest position.
        lastScrollY = t;
        // Removing first keeps at most one check pending, so each change pushes the stop back by
        // another 100 ms.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_CHECK_DELAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (scrolling) {
                    removeCallbacks(stopCheck);
                    // Restarts the 100 ms wait from the moment the finger lifts after a scroll; a
                    // tap without scrolling posts nothing.
                    postDelayed(stopCheck, STOP_CHECK_DELAY);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending check so no stop is reported after the view is detached.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    /**
     * Scroll callbacks. Screens name the stop callback onScrollStopped or onScrollEnd: the view
     * calls onScrollStopped, whose default calls onScrollEnd.
     */
    public interface ScrollListener {
        /**
         * Called for every scroll change with the new and old positions; the first change of a
         * scroll comes right after onScrollStart.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        default void onScrollStart() {
        }

        /**
         * Implementers may override either this method or onScrollEnd; overriding this one means
         * onScrollEnd is no longer called.
         */
        default void onScrollStopped() {
            onScrollEnd();
        }

        default void onScrollEnd() {
        }
    }
}
