// Stand-in for RichText (com.zzhoujay.richtext): the options of one rendering, written from the app's callers.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

/** What {@link RichText#from(String)} collects before {@link RichTextConfigBuild#into(TextView)}. */
public final class RichTextConfig {

    final String source;
    final OnImageClickListener onImageClickListener;
    final int scaleType;
    final Callback callback;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        onImageClickListener = build.onImageClickListener;
        scaleType = build.scaleType;
        callback = build.callback;
    }

    public static final class RichTextConfigBuild {

        final String source;
        OnImageClickListener onImageClickListener;
        int scaleType;
        Callback callback;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Taps on an image call the listener; without one, images are not clickable. */
        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            onImageClickListener = listener;
            return this;
        }

        /**
         * Kept with the options. Whatever the value, an image wider than the text view is shrunk
         * to its width, keeping its proportions, and a narrower one keeps its own size.
         */
        public RichTextConfigBuild scaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /** Called when the images have finished loading; see {@link Callback}. */
        public RichTextConfigBuild done(Callback callback) {
            this.callback = callback;
            return this;
        }

        /** Shows the HTML in the text view now and loads its images into it. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
