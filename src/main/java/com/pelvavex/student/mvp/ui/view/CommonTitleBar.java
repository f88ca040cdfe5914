/*
 * Builds a title bar with a left back view, a centred title and two views on the right, all
 * configured from layout attributes. The left view shows a drawn back chevron unless the layout
 * gives its own icon. The constructor creates every view through newItem and registers the bar
 * itself as the click listener of all four. onClick then passes each click to the TitleBarListener
 * and then the Delegate, reading both fields at click time, so either can be set or replaced at
 * any point. When neither is set, a left click finishes the Activity found by unwrapping the
 * view's context.
 */
package com.pelvavex.student.mvp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.student.R;

/**
 * 通用标题栏：左侧返回，居中标题，右侧文字按钮及第二个图标按钮。
 * Clicks go to the TitleBarListener and the Delegate that are set. With neither set, the left
 * view finishes the activity that holds the bar.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Opaque blue in ARGB form, applied only when the layout or style gave no background.
     */
    private static final int DEFAULT_BACKGROUND = 0xFF2A7BF4;

    private TextView leftCtv;
    private TextView titleCtv;
    private TextView rightCtv;
    private TextView rightSecondaryCtv;

    /**
     * Either listener may be null; onClick checks each one separately, so a bar can have one, both
     * or neither.
     */
    private TitleBarListener titleBarListener;
    private Delegate delegate;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The superclass constructor has already applied any android:background from the XML or
        // style, so the default colour is used only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(DEFAULT_BACKGROUND);
        }
        // 48dp converted to pixels; at density 3.0 this gives a minimum height of 144 px.
        setMinimumHeight(dp(48));

        // Attributes missing from the layout fall back to defaults: showLeft true, text colour
        // white, and null for the strings and drawables.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String titleText = a.getString(R.styleable.CommonTitleBar_ctb_titleText);
        String leftText = a.getString(R.styleable.CommonTitleBar_ctb_leftText);
        String rightText = a.getString(R.styleable.CommonTitleBar_ctb_rightText);
        Drawable leftIcon = a.getDrawable(R.styleable.CommonTitleBar_ctb_leftIcon);
        Drawable rightIcon = a.getDrawable(R.styleable.CommonTitleBar_ctb_rightIcon);
        Drawable rightSecondIcon = a.getDrawable(R.styleable.CommonTitleBar_ctb_rightSecondIcon);
        boolean showLeft = a.getBoolean(R.styleable.CommonTitleBar_ctb_showLeft, true);
        int textColor = a.getColor(R.styleable.CommonTitleBar_ctb_textColor, Color.WHITE);
        // The TypedArray is recycled only after all seven reads, because it must not be used once
        // recycled.
        a.recycle();

        leftCtv = newItem(textColor, 15);
        if (leftIcon == null) {
            // The chevron is 10dp by 18dp with a 2dp stroke and is drawn in the text colour, so it
            // matches any left text.
            leftIcon = new BackArrowDrawable(textColor, dp(10), dp(18), dp(2));
        }
        // Setting the drawable with intrinsic bounds sizes it from getIntrinsicWidth and
        // getIntrinsicHeight, which calls BackArrowDrawable.onBoundsChange and builds its path.
        leftCtv.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        leftCtv.setCompoundDrawablePadding(dp(4));
        leftCtv.setText(leftText);
        // GONE, not INVISIBLE, so a hidden left view takes up no space.
        leftCtv.setVisibility(showLeft ? VISIBLE : GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftCtv, leftParams);

        // The horizontal box keeps the two right views side by side. The secondary view is added
        // first, so it sits to the left of rightCtv, and the box as a whole hugs the parent's
        // right edge.
        LinearLayout rightBox = new LinearLayout(context);
        rightBox.setOrientation(LinearLayout.HORIZONTAL);
        rightSecondaryCtv = newItem(textColor, 15);
        rightSecondaryCtv.setCompoundDrawablesWithIntrinsicBounds(rightSecondIcon, null, null, null);
        // The secondary view never gets text here, so it is shown only when the layout gives it an
        // icon.
        rightSecondaryCtv.setVisibility(rightSecondIcon == null ? GONE : VISIBLE);
        rightBox.addView(rightSecondaryCtv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rightCtv = newItem(textColor, 15);
        rightCtv.setCompoundDrawablesWithIntrinsicBounds(rightIcon, null, null, null);
        rightCtv.setText(rightText);
        // Visible when there is an icon or non-empty text. For example, rightText "Save" with no
        // icon gives VISIBLE, and neither gives GONE.
        rightCtv.setVisibility(rightIcon == null && TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        rightBox.addView(rightCtv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightBox, rightParams);

        // The title is added after the side views, so it is drawn above them where they overlap.
        // The 220dp single-line cap with an end ellipsis limits how far it reaches out from the
        // centre.
        titleCtv = newItem(textColor, 18);
        titleCtv.setSingleLine(true);
        titleCtv.setEllipsize(TextUtils.TruncateAt.END);
        titleCtv.setMaxWidth(dp(220));
        titleCtv.setText(titleText);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleCtv, titleParams);

        // All four views share this listener, and onClick tells them apart by reference.
        leftCtv.setOnClickListener(this);
        titleCtv.setOnClickListener(this);
        rightCtv.setOnClickListener(this);
        rightSecondaryCtv.setOnClickListener(this);
    }

    /**
     * Shared style for all four views: centred text, horizontal padding of 12dp and no vertical
     * padding. With their MATCH_PARENT heights, this keeps each text vertically centred.
     */
    private TextView newItem(int textColor, int textSizeSp) {
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        item.setTextColor(textColor);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        item.setPadding(dp(12), 0, dp(12), 0);
        return item;
    }

    /**
     * Scales by the display density and truncates toward zero. For example, 18dp at density 2.75
     * is 49.5, which becomes 49 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitleText(CharSequence title) {
        titleCtv.setText(title);
    }

    /**
     * Same as setTitleText.
     */
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    /**
     * Same as setTitleText.
     */
    public void setCenterTitle(CharSequence title) {
        setTitleText(title);
    }

    /**
     * Longer titles are cut with an ellipsis.
     */
    public void setTitleMaxWidth(int maxWidthPx) {
        // Takes pixels, not dp, so the caller must convert; the constructor's default is dp(220).
        titleCtv.setMaxWidth(maxWidthPx);
    }

    /**
     * Shows the right view with this text; empty text hides it unless it has an icon.
     */
    public void setRightText(CharSequence text) {
        rightCtv.setText(text);
        // Index 0 is the left compound drawable slot, where the constructor placed the right icon.
        boolean hasIcon = rightCtv.getCompoundDrawables()[0] != null;
        rightCtv.setVisibility(TextUtils.isEmpty(text) && !hasIcon ? GONE : VISIBLE);
    }

    public TextView getRightCtv() {
        return rightCtv;
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.titleBarListener = listener;
    }

    /**
     * Same as setTitleBarListener.
     */
    public void setListener(TitleBarListener listener) {
        setTitleBarListener(listener);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // The TitleBarListener is always called before the Delegate. A click on any other view
        // falls through every branch and does nothing.
        if (v == leftCtv) {
            // The default back action runs only when no listener is set at all. Once either
            // listener is set, it alone handles the left click, so one that ignores it leaves the
            // screen open.
            if (titleBarListener == null && delegate == null) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            if (titleBarListener != null) {
                titleBarListener.onLeftClick();
            }
            if (delegate != null) {
                delegate.onClickLeftCtv();
            }
        } else if (v == titleCtv) {
            if (titleBarListener != null) {
                titleBarListener.onTitleClick();
            }
            if (delegate != null) {
                delegate.onClickTitleCtv();
            }
        } else if (v == rightCtv) {
            if (titleBarListener != null) {
                titleBarListener.onRightClick();
            }
            if (delegate != null) {
                delegate.onClickRightCtv();
            }
        } else if (v == rightSecondaryCtv) {
            if (titleBarListener != null) {
                titleBarListener.onRightSecondClick();
            }
            if (delegate != null) {
                delegate.onClickRightSecondaryCtv();
            }
        }
    }

    /**
     * Walks down the chain of base contexts until it meets an Activity. It returns null at the
     * first context that is not a ContextWrapper, and then a left click does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Clicks on the four views of the bar: left, title, right and right second. Screens name the
     * callbacks differently, so each view has several names: the bar calls the first one, whose
     * default passes the click on to the next name, and an implementation overrides the names it
     * uses.
     */
    public interface TitleBarListener {
        /** Left view. */
        default void onLeftClick() {
            // Left-view chain: onLeftClick, then onBackClick, onFirstClick and onLeftTextClick,
            // which does nothing. An override stops the chain at that link unless it calls the
            // next one.
            onBackClick();
        }

        default void onBackClick() {
            onFirstClick();
        }

        default void onFirstClick() {
            onLeftTextClick();
        }

        default void onLeftTextClick() {
        }

        /** Title. */
        default void onTitleClick() {
            // Title chain: onTitleClick, then onCenterClick and onSecondClick, which is empty.
            onCenterClick();
        }

        default void onCenterClick() {
            onSecondClick();
        }

        default void onSecondClick() {
        }

        /** Right view. */
        default void onRightClick() {
            // Right-view chain: onRightClick, then onRightTextClick and onThirdClick, which is
            // empty.
            onRightTextClick();
        }

        default void onRightTextClick() {
            onThirdClick();
        }

        default void onThirdClick() {
        }

        /** Right second view. */
        default void onRightSecondClick() {
            // Second-right chain: onRightSecondClick, then onRightExtraClick, onRightIconClick and
            // onFourthClick, which is empty.
            onRightExtraClick();
        }

        default void onRightExtraClick() {
            onRightIconClick();
        }

        default void onRightIconClick() {
            onFourthClick();
        }

        default void onFourthClick() {
        }
    }

    /**
     * Every method is abstract, so an implementation must handle all four views; it is called
     * after any TitleBarListener.
     */
    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }

    /**
     * A "<" chevron in the text color, used when the layout gives no left icon.
     */
    private static class BackArrowDrawable extends Drawable {
        /**
         * A stroked paint with round caps and joins, so the chevron is drawn as a line, not a
         * filled shape.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;

        BackArrowDrawable(int color, int width, int height, int strokeWidth) {
            this.width = width;
            this.height = height;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // The path is rebuilt whenever the bounds change: a line from the top right to the
            // middle of the left edge, then on to the bottom right. It is inset by the stroke
            // width so the round caps stay inside the bounds. For example, bounds 0,0,30,54 with a
            // stroke of 6 give the points (24,6), (6,27) and (24,48).
            path.reset();
            float inset = paint.getStrokeWidth();
            path.moveTo(bounds.right - inset, bounds.top + inset);
            path.lineTo(bounds.left + inset, bounds.exactCenterY());
            path.lineTo(bounds.right - inset, bounds.bottom - inset);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // Returns the constructor's size, which is what
            // setCompoundDrawablesWithIntrinsicBounds uses for the bounds.
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the stroke is painted and everything else in the bounds
            // stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
