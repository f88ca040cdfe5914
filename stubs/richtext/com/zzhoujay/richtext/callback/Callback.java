// Stand-in for RichText (com.zzhoujay.richtext): the finished callback, written from the app's callers.
package com.zzhoujay.richtext.callback;

/** Called on the main thread once the text is shown and every image in it has loaded or failed. */
public interface Callback {
    /** @param imageLoadDone true when every image loaded, false when one or more failed */
    void done(boolean imageLoadDone);
}
