// Plain stand-in for the Tencent X5 browser (com.tencent.smtt), not rebuilt: the document reader view, which shows nothing here, written from the app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * An empty view: there is no document engine, so {@link #preOpen} refuses every file type and
 * nothing is opened.
 */
public class TbsReaderView extends FrameLayout {

    /**
     * The callback is dropped, so it is never called, while the X5 reader reports its actions
     * through it.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /**
     * Always false: no file type can be shown.
     */
    public boolean preOpen(String fileExtension, boolean download) {
        return false;
    }

    /**
     * Shows nothing.
     */
    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
