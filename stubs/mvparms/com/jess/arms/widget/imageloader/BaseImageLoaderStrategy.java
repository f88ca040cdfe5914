// Stand-in for MVPArms (com.jess.arms): the library that really loads images, written from the app's callers.
package com.jess.arms.widget.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
