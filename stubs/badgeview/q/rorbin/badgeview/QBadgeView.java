// Stand-in for BadgeView (q.rorbin.badgeview): the badge, written from the app's callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * A red badge with white text. Bound to a target, it is drawn over the target (in the target's
 * overlay, so the target's layout is left as it is), at the corner or edge the gravity names,
 * offset inwards by the gravity offset, and redrawn on each change. The badge is not draggable;
 * the drag listener is kept and never called.
 */
public class QBadgeView extends View implements Badge {

    private final float mDensity;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();

    private String mText;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private float mPadding;
    private View mTarget;
    private OnDragStateChangedListener mDragStateChangedListener;

    private final OnLayoutChangeListener mTargetLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * mDensity);
        mOffsetX = mDensity;
        mOffsetY = mDensity;
        mPadding = 5 * mDensity;
    }

    private float toPx(float value, boolean isDpValue) {
        return isDpValue ? value * mDensity : value;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) {
            mText = null;
        } else if (badgeNum < 0) {
            mText = "";
        } else if (badgeNum > 99) {
            mText = "99+";
        } else {
            mText = String.valueOf(badgeNum);
        }
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mText = badgeText;
        refresh();
        return this;
    }

    /** The text shown: null while hidden, "" for a dot. */
    public String getBadgeText() {
        return mText;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    /**
     * QBadgeView in the library puts the target and the badge into a new container in the target's
     * parent, and it throws if the target has no ViewGroup parent. This stub only moves its
     * drawable into the new target's overlay.
     */
    @Override
    public Badge bindTarget(View view) {
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.removeOnLayoutChangeListener(mTargetLayoutListener);
        }
        mTarget = view;
        mDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(mDrawable);
        view.addOnLayoutChangeListener(mTargetLayoutListener);
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = toPx(offsetX, isDpValue);
        mOffsetY = toPx(offsetY, isDpValue);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = toPx(padding, isDpValue);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        mTextPaint.setTextSize(toPx(size, isDpValue));
        refresh();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        mDragStateChangedListener = l;
        return this;
    }

    private void refresh() {
        mDrawable.invalidateSelf();
        if (mTarget != null) {
            mTarget.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBadge(canvas, getWidth(), getHeight());
    }

    /** Draws the badge in a box of the given size: the target's, or this view's own. */
    private void drawBadge(Canvas canvas, int width, int height) {
        if (mText == null || width <= 0 || height <= 0) {
            return;
        }
        float badgeWidth;
        float badgeHeight;
        if (mText.isEmpty()) {
            badgeWidth = badgeHeight = mPadding * 2;
        } else {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            badgeHeight = fm.descent - fm.ascent + mPadding;
            badgeWidth = Math.max(badgeHeight, mTextPaint.measureText(mText) + mPadding * 2);
        }
        int layoutDirection = mTarget != null ? mTarget.getLayoutDirection() : getLayoutDirection();
        int gravity = Gravity.getAbsoluteGravity(mGravity, layoutDirection);
        float left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = mOffsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (width - badgeWidth) / 2 + mOffsetX;
                break;
            default:
                left = width - mOffsetX - badgeWidth;
                break;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = height - mOffsetY - badgeHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (height - badgeHeight) / 2 + mOffsetY;
                break;
            default:
                top = mOffsetY;
                break;
        }
        RectF rect = new RectF(left, top, left + badgeWidth, top + badgeHeight);
        canvas.drawRoundRect(rect, badgeHeight / 2, badgeHeight / 2, mBackgroundPaint);
        if (!mText.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = rect.centerY() - (fm.descent + fm.ascent) / 2;
            canvas.drawText(mText, rect.centerX(), baseline, mTextPaint);
        }
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            drawBadge(canvas, bounds.width(), bounds.height());
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
