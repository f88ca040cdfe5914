// Stand-in for RichText (com.zzhoujay.richtext): the image tap callback, written from the app's callers.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /**
     * @param imageUrls every image source in the text, in order
     * @param position  index in imageUrls of the image tapped
     */
    void imageClicked(List<String> imageUrls, int position);
}
