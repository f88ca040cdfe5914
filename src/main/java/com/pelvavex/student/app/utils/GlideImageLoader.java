/*
 * Image loader that lets the image picker library load pictures through Glide. displayImage treats
 * the path either as a URL or as a local file, caches with DiskCacheStrategy.ALL, and shows
 * errorImageRes if a load fails. setErrorImageRes changes that fallback for later loads.
 */
package com.pelvavex.student.app.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.pelvavex.student.R;

import java.io.File;

/**
 * ================================================
 * 说明：图片选择开源控件使用的图片加载器
 * <p>
 * ================================================
 */
public class GlideImageLoader implements ImageLoader {

    private int errorImageRes = R.mipmap.default_image;

    public void setErrorImageRes(int resId) {
        errorImageRes = resId;
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (path.contains("http")) {
            Glide.with(activity)
                    .load(path)
                    .error(errorImageRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .error(errorImageRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    @Override
    public void clearMemoryCache() {
    }
}
