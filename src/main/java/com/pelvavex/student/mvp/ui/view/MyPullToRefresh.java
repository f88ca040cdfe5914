/*
 * Pull-to-refresh frame that moves its content child down and slides a header in above it. Touches
 * are tracked in onInterceptTouchEvent and onTouchEvent. Once a downward drag passes the touch
 * slop while the content is at its top, the finger moves one shared offset, and applyOffset
 * translates both views from that value. On release, an offset at or past the header height starts
 * a refresh that keeps the header shown and spins animView until refreshComplete; a shorter pull
 * animates back to zero. No pull is possible until setHeaderView has been called.
 */
package com.pelvavex.student.mvp.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvavex.student.mvp.ui.view.listener.ActionCallback;

/**
 * 下拉刷新容器：内容视图在顶部时下拉露出头部，拉过头部高度后松手即开始刷新，
 * 头部中的图片转动，直到 refreshComplete 收回头部
 */
public class MyPullToRefresh extends FrameLayout {

    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Duration in milliseconds of every offset animation, both settling at the header height and
     * returning to zero.
     */
    private static final long RESET_DURATION = 250;

    /**
     * Minimum downward travel in pixels before a move counts as a pull, so taps and small jitters
     * still reach the content.
     */
    private final int touchSlop;
    private View headerView;
    private ImageView animView;
    /**
     * Cached first child that is not the header; getContentView refreshes it when it is unset or
     * no longer a child of this layout.
     */
    private View contentView;
    private ActionCallback onRefreshListener;

    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean refreshing;
    /**
     * Current downward translation of the content in pixels, never below zero. The header sits at
     * offset minus its own height, so it is fully visible when offset equals that height.
     */
    private float offset;
    private ValueAnimator offsetAnimator;

    public MyPullToRefresh(Context context) {
        this(context, null);
    }

    public MyPullToRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPullToRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Puts the header above the content; animView turns while a refresh runs.
     */
    public void setHeaderView(View header, ImageView animView) {
        if (headerView != null) {
            // The previous header is removed first, so at most one header child exists and
            // getContentView never takes the old one for content.
            removeView(headerView);
        }
        this.headerView = header;
        this.animView = animView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(header, params);
        // Places the new header at once for the current offset. headerHeight is 0 until the header
        // is measured, which is why onLayout applies the offset again.
        applyOffset(offset);
    }

    public void setOnRefreshListener(ActionCallback listener) {
        this.onRefreshListener = listener;
    }

    /**
     * Ends the refresh: the header slides back out of sight.
     */
    public void refreshComplete() {
        refreshing = false;
        if (animView != null) {
            animView.clearAnimation();
        }
        // Animates from wherever the offset is now, so any visible header slides away even if the
        // pull never reached refresh height.
        animateOffsetTo(0);
    }

    private View getContentView() {
        // Re-scans when the cached view was removed or moved to another parent. The first
        // non-header child wins, so with several children the order they were added decides.
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applied after each layout because the header's translation depends on its measured
        // height, which can change between passes.
        applyOffset(offset);
    }

    private void applyOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (headerView != null) {
            headerView.setTranslationY(value - headerHeight());
        }
    }

    private boolean canPull() {
        View content = getContentView();
        // A pull may start only when a header exists, no refresh is running and the content cannot
        // scroll further up; canScrollVertically(-1) returning false means the content is at its
        // top.
        return headerView != null && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    private void startDragPastSlop(float y) {
        // Only downward travel counts. With a slop of 16, a move to 20 px below the down point
        // starts the drag, while one at 10 px or any upward move does not.
        if (!dragging && y - downY > touchSlop && canPull()) {
            dragging = true;
            // lastY restarts here so the first applied delta is measured from this point, and the
            // slop distance is not added to the offset.
            lastY = y;
            if (offsetAnimator != null) {
                // Cancelling a running settle or return animation hands the offset back to the
                // finger; otherwise both would write it at once.
                offsetAnimator.cancel();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragPastSlop(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the content, which then receives
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only if a pull is possible, for example when the touch lands
                // where no child consumed it.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                startDragPastSlop(event.getY());
                if (!dragging) {
                    return false;
                }
                // Finger travel is halved, so dragging 100 px down adds 50 px to the offset.
                // Moving up subtracts, and the max with 0 keeps the content from rising above its
                // rest position.
                float dy = (event.getY() - lastY) * DRAG_RATE;
                lastY = event.getY();
                applyOffset(Math.max(0, offset + dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void release() {
        int height = headerHeight();
        // A refresh needs a measured header and a pull to at least its full height. With a 120 px
        // header, an offset of 130 settles back to 120 and refreshes, while an offset of 110
        // returns to 0.
        if (height > 0 && offset >= height) {
            refreshing = true;
            animateOffsetTo(height);
            // refreshing is already set when the listener runs, so canPull blocks any new pull
            // until refreshComplete clears it.
            startAnimView();
            if (onRefreshListener != null) {
                onRefreshListener.onTriggered();
            }
        } else {
            animateOffsetTo(0);
        }
    }

    private void startAnimView() {
        if (animView == null) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 800 ms, repeated without end until refreshComplete clears the
        // animation.
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        animView.startAnimation(rotate);
    }

    private void animateOffsetTo(float target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation continues from where it
        // stopped.
        offsetAnimator = ValueAnimator.ofFloat(offset, target);
        offsetAnimator.setDuration(RESET_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        offsetAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates the children after the view leaves the
        // window.
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
