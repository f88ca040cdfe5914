/*
 * Connects ClassTabFragment's annotated fields to views in its layout and sends clicks on eight
 * views to onViewClicked, which tells them apart by id. Some views become both fields and click
 * sources. Others exist only as click sources and are tracked here alone. unbind nulls the fields
 * and removes every listener, and may run only once.
 */
package com.pelvavex.student.mvp.ui.fragment;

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
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;

public class ClassTabFragment_ViewBinding implements Unbinder {
  private ClassTabFragment target;

  /**
   * There is one reference per clickable view so unbind can detach each listener. The comment,
   * rest, attendance, answer and resource views have no fragment field and are reachable only
   * through these.
   */
  private View notifiClickListenerView;
  private View loadErrorView;
  private View emptyDataView;
  private View commentView;
  private View restView;
  private View attendanceView;
  private View answerView;
  private View resourseView;

  @UiThread
  public ClassTabFragment_ViewBinding(final ClassTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that failure.
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mSubClassDSV = Utils.findRequiredViewAsType(source, R.id.subClassDSV, "field 'mSubClassDSV'", DiscreteScrollView.class);
    // notifiTV is found once as a plain View, cast to TextView for the fragment field, and the
    // uncast reference is kept for listener cleanup.
    View notifiTV = Utils.findRequiredView(source, R.id.notifiTV, "field 'mNotifiTV' and method 'onViewClicked'");
    target.mNotifiTV = Utils.castView(notifiTV, R.id.notifiTV, "field 'mNotifiTV'", TextView.class);
    this.notifiClickListenerView = notifiTV;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap opens one screen rather than two.
    notifiTV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The overlay is bound as a plain View and gets no listener.
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    View view_load_error = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onViewClicked'");
    target.viewLoadError = view_load_error;
    this.loadErrorView = view_load_error;
    view_load_error.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view_empty_data = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onViewClicked'");
    // castView checks that the empty view is a ResultInfoLayout before the field is assigned.
    target.viewEmptyData = Utils.castView(view_empty_data, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
    this.emptyDataView = view_empty_data;
    view_empty_data.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The comment, rest, attendance, answer and resource views are looked up only to attach the
    // shared click handler. Each one still must exist in the layout, or binding fails.
    View commentLL = Utils.findRequiredView(source, R.id.commentLL, "method 'onViewClicked'");
    this.commentView = commentLL;
    commentLL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View restLL = Utils.findRequiredView(source, R.id.restLL, "method 'onViewClicked'");
    this.restView = restLL;
    restLL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View attendanceLL = Utils.findRequiredView(source, R.id.attendanceLL, "method 'onViewClicked'");
    this.attendanceView = attendanceLL;
    attendanceLL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View answerLL = Utils.findRequiredView(source, R.id.answerLL, "method 'onViewClicked'");
    this.answerView = answerLL;
    answerLL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View resourseLL = Utils.findRequiredView(source, R.id.resourseLL, "method 'onViewClicked'");
    this.resourseView = resourseLL;
    resourseLL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTabFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.mCommonTB = null;
    target.mSubClassDSV = null;
    target.mNotifiTV = null;

    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Listeners are removed from all eight clickable views so none of them keeps the fragment
    // reachable.
    this.notifiClickListenerView.setOnClickListener(null);
    this.notifiClickListenerView = null;
    this.loadErrorView.setOnClickListener(null);
    this.loadErrorView = null;
    this.emptyDataView.setOnClickListener(null);
    this.emptyDataView = null;
    this.commentView.setOnClickListener(null);
    this.commentView = null;
    this.restView.setOnClickListener(null);
    this.restView = null;
    this.attendanceView.setOnClickListener(null);
    this.attendanceView = null;
    this.answerView.setOnClickListener(null);
    this.answerView = null;
    this.resourseView.setOnClickListener(null);
    this.resourseView = null;
  }
}
