// Stand-in for ImagePicker (com.lzy.imagepicker): the app-supplied image loader, written from the app's callers.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** How the picker's screens, and the app's own lists, show an image file or URL. */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
