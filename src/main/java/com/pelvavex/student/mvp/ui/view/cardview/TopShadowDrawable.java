/*
 * Draws a white card shape with rounded bottom corners over a shadow, inset 20 px from each side
 * and starting at the top of the bounds. onBoundsChange rebuilds the path, and draw paints it with
 * shadowPaint. That paint casts a shadow only after setShadowColor installs its layer. The layout
 * matches the bottom-shadow drawable, with the rounding on the bottom corners instead of the top.
 */
package com.pelvavex.student.mvp.ui.view.cardview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class TopShadowDrawable extends Drawable {
    Paint fillPaint, shadowPaint;
    Path path;
    RectF rect;
    int inset = 20;
    int topOffset = 0;
    int shadowColor = 0x2601a3a1;

    public TopShadowDrawable() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setAntiAlias(true);
        path = new Path();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        shadowPaint.setShadowLayer(21, 0, 10, shadowColor);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, shadowPaint);
        // fillPaint has no shadow layer, so this 21 px strip across the top of the shape stays
        // plain white.
        canvas.drawRect(inset, topOffset, getBounds().width() - inset, topOffset + 21, fillPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // The shape stops 21 px short of the bottom, for example y 0 to 179 for bounds 200 px
        // tall, which leaves room below it for the 10 px downward shadow offset and its blur.
        rect = new RectF(inset, topOffset, bounds.width() - inset, topOffset + bounds.height() - 21);
        // Only the bottom-right and bottom-left corners get a 10 px radius.
        path.addRoundRect(rect, new float[]{0, 0, 0, 0, 10, 10, 10, 10}, Path.Direction.CW);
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
