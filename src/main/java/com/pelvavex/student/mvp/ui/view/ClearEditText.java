/*
 * Puts a clear button in the right compound-drawable slot of an edit text, shown only while the
 * field has focus and holds text. The constructor takes the layout's right drawable or builds a
 * ClearDrawable, hides it, and registers this view as its own focus listener and text watcher.
 * onFocusChange and onTextChanged then keep the icon in step. A tap released on the icon area
 * empties the text. The hasFocus field carries the focus state from onFocusChange into
 * onTextChanged.
 */
package com.pelvavex.student.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除按钮，点击清空内容
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. One from the layout becomes the clear icon; otherwise an
        // 18-dp ClearDrawable is made, 54 px at density 3.
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            right = new ClearDrawable(size);
        }
        // Bounds are set once to the intrinsic size, because setClearIconVisible uses
        // setCompoundDrawables, which draws with the bounds already on the drawable.
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        clearDrawable = right;
        setClearIconVisible(false);
        // super is called so the overriding setter below does not store this view as the outer
        // listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * A focus listener set from outside still runs; the clear button keeps following the focus.
     */
    private OnFocusChangeListener outerFocusListener;

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Keeping the listener here instead of passing it to super leaves this view registered
        // with the framework; onFocusChange forwards to it after updating the icon.
        outerFocusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_UP while the icon is shown counts. Example: a 300-px-wide view with 16-px
        // right padding, a 54-px icon and 8-px drawable padding gives right 284 and left 230, so
        // taps from x 222 to 300 clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left - getCompoundDrawablePadding() && event.getX() <= getWidth()) {
                setText("");
                // Returning true stops the base class from also handling this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // The icon shows on gaining focus only if text is already there; losing focus always hides
        // it.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon stays hidden, even when text is set from code.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * A grey disc with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        /**
         * The cross stroke is a ninth of the size, 2 px for an 18-px icon at density 1.
         */
        ClearDrawable(int size) {
            this.size = size;
            discPaint.setColor(0xFFBBBBBB);
            crossPaint.setColor(0xFFFFFFFF);
            crossPaint.setStrokeWidth(size / 9f);
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, discPaint);
            // Each cross arm reaches 40% of the radius from the centre along both axes.
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            discPaint.setAlpha(alpha);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            discPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
