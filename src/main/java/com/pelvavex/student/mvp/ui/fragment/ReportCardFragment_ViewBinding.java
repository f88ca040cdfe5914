/*
 * Binds the title, grid and commit-container fields of ReportCardFragment and sends taps on the
 * commit button to its onClick. unbind clears the fields and the listener, and it can succeed only
 * once per binding.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class ReportCardFragment_ViewBinding implements Unbinder {
    private ReportCardFragment target;
    private View commitButton;

    @UiThread
    public ReportCardFragment_ViewBinding(final ReportCardFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.mGvChoices = Utils.findRequiredViewAsType(source, R.id.gv_choices, "field 'mGvChoices'", RecyclerView.class);
        target.mCommitLL = Utils.findRequiredViewAsType(source, R.id.commitLL, "field 'mCommitLL'", LinearLayout.class);
        View view;
        // The commit button is looked up only for its click handler; no fragment field holds it,
        // so commitButton keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        commitButton = view;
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
        ReportCardFragment target = this.target;
        if (target == null) {
            // A second unbind fails here because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvTitle = null;
        target.mGvChoices = null;
        target.mCommitLL = null;
        // Detaching the listener drops the anonymous class's reference to the fragment.
        commitButton.setOnClickListener(null);
        commitButton = null;
    }
}
