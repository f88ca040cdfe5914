/*
 * Draws a ticket-like white shape whose left and right sides bow inwards, with a grey dashed line
 * across its vertical middle. onBoundsChange rebuilds the outline from the bounds, and draw paints
 * the outline and then the dash. The outline uses the shadow paint, whose shadow layer is set only
 * by setShadowColor.
 */
package com.pelvavex.student.mvp.ui.view.cardview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DashedDividerDrawable extends Drawable {
    Paint fillPaint, shadowPaint, dashPaint;
    Bitmap bitmap;
    Path path;
    int shadowColor = 0x2601a3a1;
    /**
     * Dashes 6 px long with 8 px gaps, with the pattern shifted by 1 px.
     */
    PathEffect dashEffect = new DashPathEffect(new float[]{6, 8}, 1);

    public DashedDividerDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setAntiAlias(true);
        path = new Path();
        dashPaint = new Paint();
        dashPaint.setColor(Color.GRAY);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(dashEffect);
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setStrokeWidth(1);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        shadowPaint.setShadowLayer(21, 0, 10, shadowColor);
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // ticket-like outline: straight top and bottom, both sides curved inwards
        int startX = bounds.left + 25;
        int startY = bounds.top;
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(bounds.right - startX, startY);
        // bounds.bottom / 2 is integer division, and bounds.bottom is used rather than the height,
        // so these figures match the height only when top is 0.
        path.quadTo(bounds.right - startX - bounds.bottom * 0.8f, bounds.bottom / 2, bounds.right - startX, bounds.bottom);
        path.lineTo(startX, bounds.bottom);
        path.quadTo(startX + bounds.bottom * 0.8f, bounds.bottom / 2, startX, startY);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses a 20 px inset rather than the outline's 25, so the dash runs from startX + 0.8 ×
        // bottom to right − startX − 0.8 × bottom at half height; for bounds 0,0,400,100 that is x
        // 100 to 300 at y 50.
        int startX = getBounds().left + 20;
        int startY = getBounds().top;
        canvas.drawPath(path, shadowPaint);
        canvas.drawLine(startX + getBounds().bottom * 0.8f, getBounds().bottom / 2, getBounds().right - startX - getBounds().bottom * 0.8f, getBounds().bottom / 2, dashPaint);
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
