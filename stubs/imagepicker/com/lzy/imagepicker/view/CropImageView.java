// Stand-in for ImagePicker (com.lzy.imagepicker): the crop style and cropping, written from the app's callers.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The crop frame's style and the cropping itself: the frame, a rectangle or a circle, sits in the
 * middle of the image with the focus proportions, and the crop is what lies inside it. As a view
 * it shows an image like an ImageView.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Crops the largest centred region of the source with the focus frame's proportions (square
     * for a circle), scaled to outX by outY (a circle takes the smaller of the two for both). A
     * circle not saved as a rectangle keeps only the round part, the corners transparent.
     */
    public static Bitmap cropCenter(Bitmap source, int focusWidth, int focusHeight, int outX, int outY,
                                    Style style, boolean saveRectangle) {
        float ratio;
        if (style == Style.CIRCLE) {
            ratio = 1f;
            outX = outY = Math.min(outX, outY);
        } else {
            ratio = focusWidth > 0 && focusHeight > 0 ? focusWidth / (float) focusHeight : outX / (float) outY;
        }
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        int cropW = srcW;
        int cropH = Math.round(cropW / ratio);
        if (cropH > srcH) {
            cropH = srcH;
            cropW = Math.round(cropH * ratio);
        }
        int left = (srcW - cropW) / 2;
        int top = (srcH - cropH) / 2;
        Bitmap out = Bitmap.createBitmap(Math.max(1, outX), Math.max(1, outY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF dst = new RectF(0, 0, out.getWidth(), out.getHeight());
        if (style == Style.CIRCLE && !saveRectangle) {
            canvas.drawOval(dst, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, new Rect(left, top, left + cropW, top + cropH), dst, paint);
        return out;
    }
}
