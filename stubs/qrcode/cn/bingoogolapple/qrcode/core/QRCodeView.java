// Plain stand-in for the QR camera view (cn.bingoogolapple.qrcode), not rebuilt: a device stand-in with no camera, written from the app's callers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A scanner view with no camera: it shows a dark area and, when asked, the scan frame. No image
 * is decoded. While spotting is on, a text handed in by a test through
 * {@link #handInScannedText(String)} reaches the delegate as a decoded QR code.
 */
public abstract class QRCodeView extends RelativeLayout {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean scanRectShown;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(34, 34, 34));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    /**
     * Marks the stand-in camera open; no preview is shown.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    /**
     * Closes the camera, which also ends spotting.
     */
    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    /**
     * Starts looking for codes, opening the camera first if it is closed.
     */
    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    /**
     * Closes the camera and lets go of the delegate.
     */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * For tests: hands in the text of a code held in front of the camera. While spotting is on it
     * reaches the delegate on the main thread and true is returned; otherwise it is dropped and
     * false is returned.
     */
    @VisibleForTesting
    public boolean handInScannedText(final String text) {
        if (!spotting || delegate == null) {
            return false;
        }
        final Delegate target = delegate;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onScanQRCodeSuccess(text);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onScanQRCodeSuccess(text);
                }
            });
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanRectShown) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, framePaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * Never called in this stub, since no camera is ever opened; the library's scanner view
         * calls it when opening the camera fails.
         */
        void onScanQRCodeOpenCameraError();
    }
}
