// Stand-in for ImagePicker (com.lzy.imagepicker): one picked image, written from the app's callers.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image: path is a local file the app can read and upload; two items with the same path are equal. */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** File name, with its extension. */
    public String name;
    /** Absolute path of the image file. */
    public String path;
    /** Size in bytes. */
    public long size;
    public int width;
    public int height;
    /** Such as image/jpeg. */
    public String mimeType;
    /** When it was picked, in milliseconds since the epoch. */
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        return path == null ? other.path == null : path.equalsIgnoreCase(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
