/*
 * Binds RecordFragment's view fields to its layout and sends clicks on both the error view and the
 * empty view to onClickView. unbind clears the fields and both listeners, and it can succeed only
 * once per binding.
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
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
    private RecordFragment target;
    private View errorView;
    /**
     * Kept, like errorView, so that unbind can detach this view's click listener.
     */
    private View emptyView;

    @UiThread
    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        this.target = target;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRV, "field 'mRecyclerView'", RecyclerView.class);
        target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
        View view;
        view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
        target.viewLoadError = view;
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onClickView'");
        // The view is looked up once and then cast; castView throws with a message naming the
        // field if it is not a ResultInfoLayout.
        target.viewEmptyData = Utils.castView(view, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordFragment target = this.target;
        if (target == null) {
            // A second unbind fails here because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.viewLoadStatus = null;
        target.viewLoadError = null;
        target.viewEmptyData = null;
        errorView.setOnClickListener(null);
        errorView = null;
        // Both listeners are detached, so neither anonymous listener keeps a reference to the
        // fragment.
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
