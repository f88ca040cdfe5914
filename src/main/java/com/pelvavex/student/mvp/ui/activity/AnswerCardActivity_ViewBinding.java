/*
 * Connects AnswerCardActivity's annotated fields and its commit click handler to views in a
 * layout. The constructor looks up each required view under a root and stores it in the matching
 * field, then attaches a click listener to the commit view that calls onViewClicked. unbind
 * reverses this, nulling every field and detaching the listener, and may be called only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadStatusLayout;
import com.pelvavex.student.mvp.ui.view.MaterialRippleLayout;
import com.pelvavex.student.mvp.ui.view.SideLetterBar;

public class AnswerCardActivity_ViewBinding implements Unbinder {
    private AnswerCardActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View commitView;

    @UiThread
    public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of the wrong type, naming the field in the
        // message.
        target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
        target.mCommitMR = Utils.findRequiredViewAsType(source, R.id.commitMR, "field 'mCommitMR'", MaterialRippleLayout.class);
        target.mCommitLL = Utils.findRequiredViewAsType(source, R.id.commitLL, "field 'mCommitLL'", RelativeLayout.class);
        target.mSideLetterBar = Utils.findRequiredViewAsType(source, R.id.sideLetterBar, "field 'mSideLetterBar'", SideLetterBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mDoneNumTV = Utils.findRequiredViewAsType(source, R.id.doneNumTV, "field 'mDoneNumTV'", TextView.class);
        target.mTotalNumTV = Utils.findRequiredViewAsType(source, R.id.totalNumTV, "field 'mTotalNumTV'", TextView.class);
        target.mLoadStatusLayout = Utils.findRequiredViewAsType(source, R.id.loadStatusLayout, "field 'mLoadStatusLayout'", LoadStatusLayout.class);
        // The commit view is found untyped; DebouncingOnClickListener drops rapid repeat taps so
        // onViewClicked is not run twice from one double tap.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerCardActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mCommonTB = null;
        target.mCommitMR = null;
        target.mCommitLL = null;
        target.mSideLetterBar = null;
        target.mRecyclerView = null;
        target.mDoneNumTV = null;
        target.mTotalNumTV = null;
        target.mLoadStatusLayout = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
