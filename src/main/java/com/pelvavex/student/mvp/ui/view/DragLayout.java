/*
 * Slides a handle view (dragView) vertically with ViewDragHelper and keeps contentView laid out
 * directly beneath it, so dragging up reveals as much as contentHeight of content. The field
 * offset measures how far dragView's bottom sits above the layout's bottom.
 * clampViewPositionVertical updates offset and tells the DragListener, while onLayout and
 * setOffset place both children from it. slideToOpen and slideToClose animate through
 * computeScroll. Touches on the handle set dragging so that onTouchEvent keeps consuming the
 * gesture, and every ACTION_UP posts a TimedCounter carrying offset and materialId on EventBus.
 */
package com.pelvavex.student.mvp.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.TimedCounter;
import com.pelvavex.student.app.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.simple.eventbus.EventBus;

/**
 * The layout needs children with the ids dragView, view_handle and contentView; onFinishInflate
 * looks them up and dereferences them.
 */
public class DragLayout extends AutoLinearLayout {

    /**
     * 拖拽视图
     */
    private View dragView;

    /**
     * 用来拖拽的手柄
     */
    private View handleView;

    /**
     * 普通视图内容
     */
    private View contentView;

    /**
     * 内容视图的高度
     */
    private int contentHeight;

    /**
     * 拖拽view底部和整体底部的偏移
     */
    private int offset;

    /**
     * Optional; each call site checks it for null first.
     */
    private DragListener dragListener;

    private ViewDragHelper dragHelper;

    /**
     * 拖拽偏移量变化的回调监听
     */
    public interface DragListener {
        /**
         * When the offset change, will callback the method
         */
        public void onOffsetChanged(int offset);
    }

    @TargetApi(21)
    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragLayout(Context context) {
        super(context);
        initDragHelper();
    }

    /**
     * 设置偏移量变化的回调监听
     */
    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 初始化拖拽辅助对象
     */
    private void initDragHelper() {
        // dragCallback is a field initializer, and those run before the constructor body, so it is
        // already assigned when this runs from any constructor.
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    /**
     * 设置拖拽的内容
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dragView = (View) findViewById(R.id.dragView);
        handleView = (View) findViewById(R.id.view_handle);
        contentView = (View) findViewById(R.id.contentView);
        // ACTION_DOWN records the press time and falls through to set dragging, just as
        // ACTION_MOVE does. Returning false leaves the event to the handle's own handling.
        handleView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        // 继续执行，按下也视为开始拖拽
                    case MotionEvent.ACTION_MOVE:
                        dragging = true;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 初始化拖拽内容的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure so that the drag bounds, drag range and child placement use
        // the freshly measured content height.
        contentHeight = contentView.getMeasuredHeight();
    }

    /**
     * 重置拖拽内容的布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the normal linear layout, both children are placed again from offset, so a
        // relayout keeps the drag position. For example, height 1000, dragView height 100 and
        // offset 300 put dragView at 600–700 and contentView's top at 700.
        super.onLayout(changed, l, t, r, b);
        // 重新布局dragView
        dragView.layout(
                (getWidth() - dragView.getWidth()) / 2,
                getHeight() - dragView.getHeight() - offset,
                (getWidth() - dragView.getWidth()) / 2 + dragView.getWidth(),
                getHeight() - offset);
        // 重新布局contentView
        contentView.layout(0, getHeight() - offset, getWidth(),
                getHeight() + contentHeight);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The drag helper decides whether to take the gesture from child views.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    /**
     * Set by the handle's touch listener and cleared on ACTION_UP; onTouchEvent returns it, so the
     * layout keeps receiving a gesture only when it began on the handle.
     */
    private boolean dragging = false;

    /**
     * Written only by the handle listener on ACTION_DOWN.
     */
    private long touchDownTime;

    /**
     * Sent as the elapsed field of the TimedCounter posted on release.
     */
    private long materialId;

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper processes every event, including ACTION_UP, before dragging is cleared below.
        dragHelper.processTouchEvent(event);
        switch (event.getAction()) {
            // A release less than 200 ms after the handle's last press shows a toast that prompts
            // the user to drag. Every ACTION_UP that reaches this method also posts the current
            // offset and materialId.
            case MotionEvent.ACTION_UP:
                // 按下时间过短时提示用户拖动
                if (System.currentTimeMillis() - touchDownTime < 200) {
                    ToastUtils.showToast("拖动试试");
                }
                dragging = false;
                TimedCounter timedCounter = new TimedCounter();
                timedCounter.count = offset;
                timedCounter.elapsed = materialId;
                EventBus.getDefault().post(timedCounter);
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * 拖拽辅助类回调函数
     */
    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        /**
         * 确定拖拽的View
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only dragView can be captured; the content and other children never move with the
            // helper directly.
            return child == dragView;
        }

        /**
         * 添加拖拽过程中所需要做的事情
         * 重新布局dragView和contentView
         */
        @Override
        public void onViewPositionChanged(View changedView,
                                          int left, int top, int dx, int dy) {
            // 重新布局dragView
            dragView.layout(
                    (getWidth() - dragView.getWidth()) / 2,
                    getHeight() - dragView.getHeight() - offset,
                    (getWidth() - dragView.getWidth()) / 2 + dragView.getWidth(),
                    getHeight() - offset);

            // 重新布局contentView
            contentView.layout(0, dragView.getHeight() + top, getWidth(),
                    dragView.getHeight() + top + contentHeight);
        }

        /**
         * 竖直方向上拖拽的范围，并回调当前偏移量
         */
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // 竖直方向上的最小值，最大值
            int topBound = getHeight() - contentHeight - dragView.getHeight();
            // Top may range from topBound, where the content is fully shown, to bottomBound, where
            // dragView sits flush with the bottom.
            int bottomBound = getHeight() - dragView.getHeight();
            // 矫正top位置
            top = Math.min(Math.max(topBound, top), bottomBound);
            // For example, height 1000, dragView height 100 and contentHeight 400 give bounds 500
            // to 900. A proposed top of 450 clamps to 500 (offset 400), and 950 clamps to 900
            // (offset 0). This clamp is where a finger drag updates offset and tells the listener.
            offset = bottomBound - top;
            if (dragListener != null) {
                dragListener.onOffsetChanged(offset);
            }
            return top;
        }

        /**
         * 获取拖拽距离
         */
        @Override
        public int getViewVerticalDragRange(View child) {
            // ViewDragHelper only treats vertical movement past the touch slop as a drag when this
            // range is positive, and it also uses the range to scale settle durations.
            return contentHeight;
        }

        /**
         * 当拖拽释放时的处理
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // No settling is started here, so dragView stays where the finger left it.
            super.onViewReleased(releasedChild, xvel, yvel);
        }
    };

    /**
     * 设置拖拽view的偏移量
     */
    public void setOffset(int offset) {
        // The value is used as given and placed the same way onLayout places it, e.g. offset 0
        // puts dragView flush with the bottom and contentView just below the visible area.
        this.offset = offset;
        // 重新布局dragView
        dragView.layout((getWidth() - dragView.getWidth()) / 2,
                getHeight() - dragView.getHeight() - this.offset,
                (getWidth() - dragView.getWidth()) / 2 + dragView.getWidth(),
                getHeight() - this.offset);
        // 重新布局contentView
        contentView.layout(0, getHeight() - this.offset, getWidth(),
                getHeight() + contentHeight);
        if (dragListener != null) {
            dragListener.onOffsetChanged(offset);
        }
    }

    /**
     * 向上拖拽
     */
    public void slideToOpen() {
        // The target top equals the clamp's topBound, i.e. fully open. A true result means
        // movement is needed, so a frame is posted to keep computeScroll stepping.
        if (dragHelper.smoothSlideViewTo(dragView,
                getPaddingLeft(),
                getHeight() - contentHeight - dragView.getHeight())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 向下拖拽
     */
    public void slideToClose() {
        // The target top equals bottomBound, i.e. closed.
        if (dragHelper.smoothSlideViewTo(dragView,
                getPaddingLeft(),
                getHeight() - dragView.getHeight())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        // Each call advances the helper's settle by one step and returns true while still moving,
        // so frames keep being posted until the slide ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }
}
