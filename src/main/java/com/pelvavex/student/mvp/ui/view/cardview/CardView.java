/*
 * Draws a white rounded card with a soft shadow behind a frame layout's children. The constructor
 * adds the shadow's blur plus drop to the padding on every side. onDraw uses that same inset for
 * the card rectangle, so the shadow falls in the padding and the children are laid out inside the
 * card. Children are drawn after onDraw, so they sit on top of the card.
 */
package com.pelvavex.student.mvp.ui.view.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的白色圆角卡片。The shadow is drawn in the padding, so the content keeps clear of it.
 */
public class CardView extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private final float cornerRadius;
    private final float shadowRadius;
    private final float shadowDy;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 6 * density;
        shadowRadius = 8 * density;
        shadowDy = 3 * density;
        cardPaint.setColor(Color.WHITE);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A layout group skips onDraw unless this flag is cleared, and without onDraw the card
        // would not appear.
        setWillNotDraw(false);
        // At density 2 the inset is 16 + 6 = 22 pixels. It is added to whatever padding the layout
        // already set.
        int inset = (int) (shadowRadius + shadowDy);
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset,
                getPaddingRight() + inset, getPaddingBottom() + inset);
        setShadowColor(0x1A000000);
    }

    public void setShadowColor(int shadowColor) {
        // The shadow blurs by shadowRadius and drops by shadowDy, which together make the inset
        // reserved in the padding.
        cardPaint.setShadowLayer(shadowRadius, 0, shadowDy, shadowColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shadowRadius + shadowDy;
        // The card is placed from the fixed shadow inset, not from the current padding, so extra
        // layout padding moves the children but not the card edge.
        cardRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
        super.onDraw(canvas);
    }
}
