/*
 * Binds WrongActivity's fields to views found by id under a root view, and routes clicks on the
 * load-error view to the activity's onClick; unbind reverses both. The single-argument constructor
 * uses the window's decor view as the root, so the activity's layout must already be set when it
 * runs.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

public class WrongActivity_ViewBinding implements Unbinder {
    private WrongActivity target;

    /**
     * This is kept apart from target.viewLoadError so that unbind can still remove the listener
     * after nulling the activity's field.
     */
    private View loadErrorView;

    @UiThread
    public WrongActivity_ViewBinding(WrongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongActivity_ViewBinding(final WrongActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
        target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
        loadErrorView = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
        target.viewLoadError = loadErrorView;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // quick double tap starts one reload.
        loadErrorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mTitleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.viewLoadStatus = null;
        target.viewLoadError = null;
        target.viewEmptyData = null;
        target.mTitleBar = null;

        loadErrorView.setOnClickListener(null);
        loadErrorView = null;
    }
}
