/*
 * Draws a white card shape with rounded top corners over a shadow, inset 20 px from each side and
 * starting 20 px below the top. onBoundsChange rebuilds the path from the new size, and draw
 * paints it with shadowPaint. That paint casts a shadow only after setShadowColor installs its
 * shadow layer.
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

public class BottomShadowDrawable extends Drawable {
    Paint fillPaint, shadowPaint;
    Path path;
    RectF rect;
    int inset = 20;
    int topOffset = 20;
    /**
     * This default is stored but not applied until setShadowColor runs; the 0x26 alpha byte is
     * about 15% opacity.
     */
    int shadowColor = 0x2601a3a1;

    public BottomShadowDrawable() {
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
        // Paints a 21 px white strip just below the bounds, for example from y 300 to 321 when the
        // bounds are 300 px tall, where the 10 px downward shadow offset would spill past the
        // shape.
        canvas.drawRect(inset, getBounds().height(), getBounds().width() - inset, getBounds().height() + 21, fillPaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        path.reset();
        rect = new RectF(inset, topOffset, bounds.width() - inset, bounds.height());
        // The radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top
        // corners get a 6 px radius.
        path.addRoundRect(rect, new float[]{6, 6, 6, 6, 0, 0, 0, 0}, Path.Direction.CW);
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
