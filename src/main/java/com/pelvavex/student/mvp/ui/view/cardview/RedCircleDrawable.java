/*
 * Paints a red circle of radius 300 px centred at (400, 500) in canvas coordinates, with a red
 * shadow glow of radius 300 around it, whatever its bounds.
 */
package com.pelvavex.student.mvp.ui.view.cardview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class RedCircleDrawable extends Drawable {
    private Bitmap bitmap = null;
    Paint paint = new Paint();
    Context context;

    public RedCircleDrawable(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(Color.RED);
        // Colour and shadow are set again on every draw, so nothing set on paint beforehand
        // carries over.
        paint.setShadowLayer(300, 0, 0, Color.RED);
        canvas.drawCircle(400, 500, 300, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
