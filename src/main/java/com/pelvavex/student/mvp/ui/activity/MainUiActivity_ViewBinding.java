/*
 * Looks up the content frame and five checked tab views of a MainUiActivity by id, stores them in
 * the activity's fields, and sends clicks on every tab to the activity's onClickView through a
 * debouncing listener. Each lookup is required, so the constructor fails if the activity's layout
 * lacks any of these ids. The five tab views are also held here so unbind can detach their
 * listeners after it has cleared the activity's fields. Unbind can succeed once per instance.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class MainUiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainUiActivity target;

  /**
   * Kept apart from the activity field because unbind nulls that field before it removes the
   * listener from this view.
   */
  private View homeView;

  private View classView;

  private View selectView;

  private View mineView;

  private View hiView;

  @UiThread
  public MainUiActivity_ViewBinding(MainUiActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainUiActivity_ViewBinding(final MainUiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException that names this field, and a view of another
    // type fails the cast, so the layout and the field type must agree.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFL, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.homeCTV, "field 'mHomeCTV' and method 'onClickView'");
    target.mHomeCTV = Utils.castView(view, R.id.homeCTV, "field 'mHomeCTV'", CheckedTextView.class);
    homeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // run the re-enable step queued by the previous click, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tabs share this one handler, so onClickView has to branch on the clicked view's
        // id.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classCTV, "field 'mClassCTV' and method 'onClickView'");
    target.mClassCTV = Utils.castView(view, R.id.classCTV, "field 'mClassCTV'", CheckedTextView.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCTV, "field 'mSelectCTV' and method 'onClickView'");
    target.mSelectCTV = Utils.castView(view, R.id.selectCTV, "field 'mSelectCTV'", CheckedTextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCTV, "field 'mMineCTV' and method 'onClickView'");
    target.mMineCTV = Utils.castView(view, R.id.mineCTV, "field 'mMineCTV'", CheckedTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hiCTV, "field 'mHiCTV' and method 'onClickView'");
    target.mHiCTV = Utils.castView(view, R.id.hiCTV, "field 'mHiCTV'", CheckedTextView.class);
    hiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUiActivity target = this.target;
    // The first call set target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mHomeCTV = null;
    target.mClassCTV = null;
    target.mSelectCTV = null;
    target.mMineCTV = null;
    target.mHiCTV = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    homeView.setOnClickListener(null);
    homeView = null;
    classView.setOnClickListener(null);
    classView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    hiView.setOnClickListener(null);
    hiView = null;
  }
}
