/*
 * Binds the views of ExerciseActivity's layout to fifteen fields and attaches listeners to eight
 * of them: back, draft, collect, report card, the time area, more, pause, and the load-error view.
 * Every listener forwards the tapped view to the activity's onClick, which tells the views apart
 * by id. A separate reference to each clickable view is kept so that unbind can remove its
 * listener after setting the activity's fields to null. unbind can succeed only once per binding.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  private View ivBackView;

  private View ivDraftView;

  private View ivCollectView;

  private View ivReportCardView;

  private View rlTimeView;

  private View ivMoreView;

  private View llPauseView;

  private View viewLoadErrorView;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Starts the lookup from the window's decor view, so every id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing, and the message names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOperate is bound as a plain View with no listener, so taps on it do not reach onClick.
    target.llOperate = Utils.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
    view = Utils.findRequiredView(source, R.id.iv_draft, "field 'ivDraft' and method 'onClick'");
    target.ivDraft = Utils.castView(view, R.id.iv_draft, "field 'ivDraft'", ImageView.class);
    ivDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report_card, "field 'ivReportCard' and method 'onClick'");
    target.ivReportCard = Utils.castView(view, R.id.iv_report_card, "field 'ivReportCard'", ImageView.class);
    ivReportCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name is used exactly as the activity declares it, with an underscore, and the view
    // is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onClick'");
    target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // currentTime has no listener; taps on the time area are handled by its parent rl_time.
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_pause is stored as a plain View with no cast, so the activity's field type only needs to
    // be View.
    view = Utils.findRequiredView(source, R.id.ll_pause, "field 'll_pause' and method 'onClick'");
    target.ll_pause = view;
    llPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The load-status container and the empty-data view are plain Views without listeners. Only
    // the error view inside this group is clickable.
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.view_load_status, "field 'viewLoadStatus'");
    // A tap on the error view goes to the same onClick as the toolbar buttons, so onClick must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    viewLoadErrorView = view;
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
    ExerciseActivity target = this.target;
    // The target is set to null first, so calling unbind again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llOperate = null;
    target.ivDraft = null;
    target.ivCollect = null;
    target.ivReportCard = null;
    target.rl_time = null;
    target.currentTime = null;
    target.ivMore = null;
    target.ll_pause = null;
    target.tv_title = null;
    target.tv_tips = null;
    target.mViewpager = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // The listeners are removed through the saved references, because the matching fields on the
    // activity were set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDraftView.setOnClickListener(null);
    ivDraftView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivReportCardView.setOnClickListener(null);
    ivReportCardView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llPauseView.setOnClickListener(null);
    llPauseView = null;
    viewLoadErrorView.setOnClickListener(null);
    viewLoadErrorView = null;
  }
}
