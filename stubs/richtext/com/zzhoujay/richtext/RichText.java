// Stand-in for RichText (com.zzhoujay.richtext): HTML with images in a TextView, written from the app's callers.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows HTML in a TextView through {@link Html#fromHtml(String, Html.ImageGetter, Html.TagHandler)}.
 * Each {@code <img>} first shows a grey placeholder, then its picture once Glide has loaded it;
 * pictures wider than the text view are shrunk to its width. With an image click listener each
 * image is tappable and reports every image source of the text and the tapped one's index.
 */
public class RichText {

    private final RichTextConfig config;
    private final TextView textView;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<UrlDrawable> drawables = new ArrayList<>();
    private int pending;
    private boolean allLoaded = true;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void generateAndSet() {
        final Context context = textView.getContext();
        final float density = context.getResources().getDisplayMetrics().density;
        Spanned spanned = Html.fromHtml(config.source == null ? "" : config.source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                imageUrls.add(source);
                UrlDrawable drawable = new UrlDrawable();
                drawable.setBounds(0, 0, (int) (100 * density), (int) (60 * density));
                drawables.add(drawable);
                return drawable;
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (config.onImageClickListener != null) {
            final List<String> urls = Collections.unmodifiableList(imageUrls);
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                final int index = drawables.indexOf(span.getDrawable());
                if (index < 0) {
                    continue;
                }
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.onImageClickListener.imageClicked(urls, index);
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);

        pending = imageUrls.size();
        if (pending == 0) {
            finish();
            return;
        }
        Context appContext = context.getApplicationContext();
        for (int i = 0; i < imageUrls.size(); i++) {
            final UrlDrawable drawable = drawables.get(i);
            Glide.with(appContext).load(imageUrls.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    showBitmap(drawable, resource);
                    imageFinished(true);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    imageFinished(false);
                }
            });
        }
    }

    private void showBitmap(UrlDrawable drawable, Bitmap bitmap) {
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            available = textView.getResources().getDisplayMetrics().widthPixels
                    - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only an image wider than the text view is shrunk here, whatever config.scaleType holds,
        // which this class never reads; the RichText library instead uses the scale type to choose
        // how each image is sized.
        if (available > 0 && width > available) {
            height = Math.max(1, Math.round(height * (available / (float) width)));
            width = available;
        }
        BitmapDrawable picture = new BitmapDrawable(textView.getResources(), bitmap);
        picture.setBounds(0, 0, width, height);
        drawable.setDrawable(picture);
        drawable.setBounds(0, 0, width, height);
        // A new layout is needed for the new image size.
        textView.setText(textView.getText());
    }

    private void imageFinished(boolean loaded) {
        if (!loaded) {
            allLoaded = false;
        }
        pending--;
        if (pending == 0) {
            finish();
        }
    }

    private void finish() {
        if (config.callback != null) {
            config.callback.done(allLoaded);
        }
    }

    /** Draws a placeholder until the picture arrives, then the picture. */
    private static final class UrlDrawable extends Drawable {
        private Drawable drawable = new ColorDrawable(Color.LTGRAY);

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
