/*
 * Connects AboutActivity to its layout: it finds the version TextView and the three clickable
 * rows, stores them, and routes every click to the activity's onClick. unbind reverses this once,
 * clearing the activity's field and detaching the listeners.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View introductionRL;
    private View updateRL;
    private View agreementTV;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the whole activity
     * layout.
     */
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails immediately if the layout lacks the id or the view has another
        // type, rather than leaving a null field.
        target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.versionTV, "field 'mVersionTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.introductionRL, "method 'onClick'");
        introductionRL = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updateRL, "method 'onClick'");
        updateRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreementTV, "method 'onClick'");
        agreementTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw instead of running again on
        // cleared fields.
        this.target = null;

        target.mVersionTV = null;

        // Removing the listeners means these views no longer hold references back to the activity.
        introductionRL.setOnClickListener(null);
        introductionRL = null;
        updateRL.setOnClickListener(null);
        updateRL = null;
        agreementTV.setOnClickListener(null);
        agreementTV = null;
    }
}
