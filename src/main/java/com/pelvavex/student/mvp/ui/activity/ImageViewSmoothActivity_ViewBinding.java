/*
 * Wires ImageViewSmoothActivity to its layout. The constructor finds img and progress by id in a
 * source view, assigns them to the activity's fields, and attaches a debounced click listener to
 * rl_content that calls the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

import uk.co.senab.photoview.PhotoView;

public class ImageViewSmoothActivity_ViewBinding implements Unbinder {
    private ImageViewSmoothActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View rlContentView;

    @UiThread
    public ImageViewSmoothActivity_ViewBinding(ImageViewSmoothActivity activity) {
        // With no source view given, lookups run against the window's decor view, which covers the
        // whole content hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ImageViewSmoothActivity_ViewBinding(final ImageViewSmoothActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the source view or the view is not of the requested
        // type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
        rlContentView = view;
        // The debouncing listener collapses rapid repeated clicks into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageViewSmoothActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.progress = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        rlContentView.setOnClickListener(null);
        rlContentView = null;
    }
}
