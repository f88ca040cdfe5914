/*
 * Stretches a registered ImageView downward as the finger drags over this NestedScrollView, then
 * animates it back when the finger lifts. dispatchTouchEvent captures the geometry on ACTION_DOWN
 * and, on ACTION_MOVE, maps finger travel through DampBounds into a new layout height. On
 * ACTION_UP it starts the Scroller, and computeScroll lays the image out again on each frame until
 * the animation ends. setImageView must be called before any touch reaches this view, because
 * every event that gets past the animation check reads imageView.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

/**
 * 竖直方向上黏附的view
 */
public class DampView extends NestedScrollView {

    /**
     * 手指滑动一段距离时压缩图片最大的偏移量，单位是px
     */
    private static final int MAX_DAMP_EXTRA = 200;
    /**
     * During the release animation, the animated bottom is written back as the layout height only
     * while it is above this many pixels.
     */
    private static final int SETTLE_THRESHOLD = 200;

    /**
     * 黏性动画的持续时间
     */
    private static final int SCROLL_DURATION = 500;
    /**
     * Captured on ACTION_DOWN; startBottom is the lower limit that a stretched height must reach
     * before ACTION_MOVE applies it.
     */
    int startLeft;
    int startBottom;

    float downX;
    float downY;

    /**
     * 是否是释放触摸
     */
    boolean released;
    /**
     * Drives the release animation; while it runs, dispatchTouchEvent skips all stretching logic.
     */
    private Scroller scroller;

    float dragOffset;

    /**
     * Set through setImageView and read on every event that gets past the animation check.
     */
    ImageView imageView;

    float touchX;
    float touchY;
    DampBounds dampBounds;

    /**
     * 按下时imageView的高度，回弹的目标高度
     */
    @SuppressWarnings("WeakerAccess")
    int imageHeight;
    int viewWidth;
    int viewHeight;

    public DampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public DampView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }


    public void setImageView(ImageView mImageView) {
        this.imageView = mImageView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // While the release animation is still running, the event goes to super.onTouchEvent
        // instead of the normal dispatch, so no new stretch or animation can start.
        if (!scroller.isFinished()) {
            return super.onTouchEvent(event);
        }
        touchX = event.getX();
        touchY = event.getY();
        imageView.getTop();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startLeft = imageView.getLeft();
                startBottom = imageView.getBottom();
                viewWidth = getWidth();
                viewHeight = getHeight();
                imageHeight = imageView.getHeight();
                downX = touchX;
                downY = touchY;
                // The bounds are anchored at the image's left and bottom at press time, so later
                // MOVE events measure damping from this starting bottom.
                dampBounds = new DampBounds(imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom() + MAX_DAMP_EXTRA);
                break;
            case MotionEvent.ACTION_MOVE:
                //imageView需要显示在这个view上
                if (!imageView.isShown()) {
                    break;
                }
                if (imageView.getTop() < 0) {
                    break;
                }
                if (dampBounds != null) {
                    // For example, a finger 100 px below the press point with startBottom 300
                    // gives dampY = 300 + 100 / 2.5 = 340, which is inside [300, 500], so the
                    // height becomes 340. Moving above the press point gives dampY below
                    // startBottom, and the event is ignored.
                    int dampY = dampBounds.dampY(touchY - downY);
                    //不小于按下时的下边缘
                    //小于最大的bottom
                    if (dampY>=startBottom&&dampY <= startBottom + MAX_DAMP_EXTRA) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = dampY;
                        imageView.setLayoutParams(layoutParams);
                    }
                }
                // Clears the flag so computeScroll writes heights only after a real release.
                released = false;
                break;
            case MotionEvent.ACTION_UP:
                // The flag lets computeScroll commit heights. The scroll runs from the current
                // (left, bottom) by (-left, imageHeight - bottom), so it ends at x = 0 and y =
                // imageHeight. For example, bottom 340 and imageHeight 300 give a 40 px move
                // upward over 500 ms.
                released = true;
                //向上移动动画
                scroller.startScroll(imageView.getLeft(), imageView.getBottom(),
                        -imageView.getLeft(),
                        imageHeight - imageView.getBottom(),
                        SCROLL_DURATION);
                // Requests a draw, which starts the computeScroll frame loop.
                invalidate();
                break;
            default:
                break;
        }
        // Each event that gets past the animation check still takes the scroll view's normal
        // dispatch, so ordinary scrolling continues alongside the stretch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();
            // Each animation frame places the image from the origin to the scroller's current
            // position; invalidate then asks for the next frame.
            imageView.layout(0, 0, currX + imageView.getWidth(), currY);
            invalidate();
            // Committing currY as the layout height keeps the next layout pass from undoing the
            // animated size, but only above 200 px.
            if (!scroller.isFinished() && released && currY > SETTLE_THRESHOLD) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = currY;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Damps raw finger displacement by dividing it by 2.5 and adding the base stored at
     * construction; for example, dampX(50) returns baseX + 20.
     */
    public class DampBounds {
        private int baseY;
        private int baseX;

        public DampBounds(int startLeft, int startBottom, int perLeft, int perBottom) {
            this.baseX = startLeft;
            this.baseY = startBottom;
        }

        public int dampX(float dx) {
            return (int) (baseX + dx / 2.5f);
        }

        public int dampY(float dy) {
            return (int) (baseY + dy / 2.5f);
        }
    }
}
