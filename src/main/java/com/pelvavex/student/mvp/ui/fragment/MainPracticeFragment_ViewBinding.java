/*
 * Binds MainPracticeFragment to its inflated layout. The constructor resolves each required view,
 * assigns the eight view fields the fragment reads, and gives nine clickable views a debounced
 * listener that forwards to the fragment's single onClick, which switches on the view id.
 * References to all nine clickable views are kept here, because five of them are not fragment
 * fields, so that unbind can remove their listeners. unbind clears the fragment's fields and the
 * listeners, and it throws if called a second time.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.MyPullToRefresh;

public class MainPracticeFragment_ViewBinding implements Unbinder {
  private MainPracticeFragment target;

  /**
   * The four tab buttons are held both here and on the fragment. These copies exist only for
   * detaching their listeners.
   */
  private View mediumFirstView;

  private View mediumSecView;

  private View floatFirstView;

  private View floatSecView;

  /**
   * dailyTV, professionTV, historyTV, simTV and powerLL are bound only for clicks, so these fields
   * are their sole references.
   */
  private View dailyView;

  private View professionView;

  private View historyView;

  private View simView;

  private View powerView;

  @UiThread
  public MainPracticeFragment_ViewBinding(final MainPracticeFragment target, View source) {
    this.target = target;

    View view;
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.mainMPR, "field 'mPullToRefresh'", MyPullToRefresh.class);
    target.mMainNSV = Utils.findRequiredViewAsType(source, R.id.mainNSV, "field 'mMainNSV'", NestedScrollView.class);
    target.mMediumLL = Utils.findRequiredViewAsType(source, R.id.mediumLL, "field 'mMediumLL'", LinearLayout.class);
    target.mFloatLL = Utils.findRequiredViewAsType(source, R.id.floatLL, "field 'mFloatLL'", LinearLayout.class);
    // Each view is looked up once and then cast, so one lookup serves both the field and the click
    // binding. castView fails if the view is not a CheckedTextView.
    view = Utils.findRequiredView(source, R.id.mediumFirstBTN, "field 'mMediumFirstBTN' and method 'onClick'");
    target.mMediumFirstBTN = Utils.castView(view, R.id.mediumFirstBTN, "field 'mMediumFirstBTN'", CheckedTextView.class);
    mediumFirstView = view;
    // The debouncing listener ignores a click that comes right after another before the first has
    // been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mediumSecBTN, "field 'mMediumSecBTN' and method 'onClick'");
    target.mMediumSecBTN = Utils.castView(view, R.id.mediumSecBTN, "field 'mMediumSecBTN'", CheckedTextView.class);
    mediumSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatFirstBTN, "field 'mFloatFirstBTN' and method 'onClick'");
    target.mFloatFirstBTN = Utils.castView(view, R.id.floatFirstBTN, "field 'mFloatFirstBTN'", CheckedTextView.class);
    floatFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatSecBTN, "field 'mFloatSecBTN' and method 'onClick'");
    target.mFloatSecBTN = Utils.castView(view, R.id.floatSecBTN, "field 'mFloatSecBTN'", CheckedTextView.class);
    floatSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, since no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.dailyTV, "method 'onClick'");
    dailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.professionTV, "method 'onClick'");
    professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyTV, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.simTV, "method 'onClick'");
    simView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.powerLL, "method 'onClick'");
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPracticeFragment target = this.target;
    // The target is set to null first, so a repeated unbind fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the released view hierarchy while the
    // fragment instance itself may live on.
    target.mPullToRefresh = null;
    target.mMainNSV = null;
    target.mMediumLL = null;
    target.mFloatLL = null;
    target.mMediumFirstBTN = null;
    target.mMediumSecBTN = null;
    target.mFloatFirstBTN = null;
    target.mFloatSecBTN = null;

    // Each listener refers to the fragment through target, so the listeners are removed to cut the
    // views' link to it.
    mediumFirstView.setOnClickListener(null);
    mediumFirstView = null;
    mediumSecView.setOnClickListener(null);
    mediumSecView = null;
    floatFirstView.setOnClickListener(null);
    floatFirstView = null;
    floatSecView.setOnClickListener(null);
    floatSecView = null;
    dailyView.setOnClickListener(null);
    dailyView = null;
    professionView.setOnClickListener(null);
    professionView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    simView.setOnClickListener(null);
    simView = null;
    powerView.setOnClickListener(null);
    powerView = null;
  }
}
