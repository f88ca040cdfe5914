/*
 * Binds ExclusiveClassroomActivity's status container, its error and empty-data overlays, the
 * ViewPager and the MagicIndicator to the activity's fields. Only the error overlay gets a click
 * listener, which calls onClickView. unbind sets all five fields to null, removes that listener,
 * and may run only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExclusiveClassroomActivity_ViewBinding implements Unbinder {
  private ExclusiveClassroomActivity target;

  private View viewLoadErrorView;

  @UiThread
  public ExclusiveClassroomActivity_ViewBinding(ExclusiveClassroomActivity target) {
    // Looks up the views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveClassroomActivity_ViewBinding(final ExclusiveClassroomActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewLoading = Utils.findRequiredView(source, R.id.resultLayout, "field 'mViewLoading'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'mViewLoadError' and method 'onClickView'");
    // The view found first is cast to ResultInfoLayout for the field, while the untyped reference
    // is kept for the listener.
    target.mViewLoadError = Utils.castView(view, R.id.view_load_error, "field 'mViewLoadError'", ResultInfoLayout.class);
    viewLoadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The empty-data view is bound without a listener, which matches the single id registered in
    // the activity's onClickView.
    target.mViewEmptyData = Utils.findRequiredViewAsType(source, R.id.view_empty_data, "field 'mViewEmptyData'", ResultInfoLayout.class);
    target.mClassRoomVP = Utils.findRequiredViewAsType(source, R.id.classRoomVP, "field 'mClassRoomVP'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveClassroomActivity target = this.target;
    // A second unbind call throws here because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLoading = null;
    target.mViewLoadError = null;
    target.mViewEmptyData = null;
    target.mClassRoomVP = null;
    target.mMagicIndicator = null;

    // The saved reference lets the listener be removed even though mViewLoadError is already null.
    viewLoadErrorView.setOnClickListener(null);
    viewLoadErrorView = null;
  }
}
