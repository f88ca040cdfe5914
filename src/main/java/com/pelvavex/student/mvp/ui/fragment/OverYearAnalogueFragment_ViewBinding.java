/*
 * Connects OverYearAnalogueFragment's package-private view fields to views in its inflated layout
 * and sends clicks on the error view to the fragment's onClick. The constructor looks up each id
 * in source and assigns the result to the matching field. unbind nulls those fields and detaches
 * the click listener, and it can succeed only once per binding.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverYearAnalogueFragment_ViewBinding implements Unbinder {
    private OverYearAnalogueFragment target;
    /**
     * Kept so that unbind can detach the click listener after the fragment's own field has been
     * cleared.
     */
    private View errorView;

    @UiThread
    public OverYearAnalogueFragment_ViewBinding(final OverYearAnalogueFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // the view has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
        View view;
        view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
        target.viewLoadError = view;
        errorView = view;
        // DebouncingOnClickListener drops clicks that come too close together, then forwards the
        // rest to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OverYearAnalogueFragment target = this.target;
        if (target == null) {
            // A second call fails here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.viewLoadStatus = null;
        target.viewLoadError = null;
        target.viewEmptyData = null;
        // Detaching the listener removes the anonymous class's reference to the fragment.
        errorView.setOnClickListener(null);
        errorView = null;
    }
}
