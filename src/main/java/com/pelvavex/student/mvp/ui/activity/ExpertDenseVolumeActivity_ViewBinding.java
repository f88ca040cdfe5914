/*
 * Connects ExpertDenseVolumeActivity to its layout. The buy and reserve views fill their fields
 * and get listeners that forward to the activity's onClick; the result layout, the reserve row and
 * the title bar fill fields only. unbind clears every field, detaches both listeners and may run
 * only once.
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
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

public class ExpertDenseVolumeActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound. It guards unbind against a second call.
	 */
	private ExpertDenseVolumeActivity target;

	/**
	 * Only the two clickable views are kept, since only they have listeners to detach.
	 */
	private View buyView;
	private View reserveView;

	@UiThread
	public ExpertDenseVolumeActivity_ViewBinding(ExpertDenseVolumeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ExpertDenseVolumeActivity_ViewBinding(final ExpertDenseVolumeActivity target, View source) {
		this.target = target;

		// Each lookup fails with the quoted description if the id is missing or has the wrong
		// type.
		View view = Utils.findRequiredView(source, R.id.buyTV, "field 'mBuyTV' and method 'onClick'");
		target.mBuyTV = Utils.castView(view, R.id.buyTV, "field 'mBuyTV'", TextView.class);
		buyView = view;
		// Debounced listener: rapid repeat clicks are dropped before reaching onClick, which has
		// no guard of its own here.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.reserveTV, "field 'mReserveTV' and method 'onClick'");
		target.mReserveTV = Utils.castView(view, R.id.reserveTV, "field 'mReserveTV'", TextView.class);
		reserveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mResultInfoLayout = Utils.findRequiredViewAsType(source, R.id.resultRIL, "field 'mResultInfoLayout'", ResultInfoLayout.class);
		target.mReserveMRL = Utils.findRequiredView(source, R.id.reserveMRL, "field 'mReserveMRL'");
		target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mCommonTitleBar'", CommonTitleBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ExpertDenseVolumeActivity target = this.target;
		// Clearing twice throws, because the target was already nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBuyTV = null;
		target.mReserveTV = null;
		target.mResultInfoLayout = null;
		target.mReserveMRL = null;
		target.mCommonTitleBar = null;

		// Detaching the listeners stops the views from calling into the unbound activity.
		buyView.setOnClickListener(null);
		buyView = null;
		reserveView.setOnClickListener(null);
		reserveView = null;
	}
}
