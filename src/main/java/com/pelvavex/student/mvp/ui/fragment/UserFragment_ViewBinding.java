/*
 * Butter Knife binding for UserFragment: the constructor stores four display views in the
 * fragment's fields and puts a debouncing click listener on each of ten row views, which calls the
 * fragment's onViewClick with the tapped view. unbind reverses both steps and may be called once;
 * each row view is held in its own field here only so its listener can be removed.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * These ten views have no fragment field and are held only here, for unbind.
   */
  private View feedbackView;
  private View infoView;
  private View categoryView;
  private View aboutView;
  private View abilityView;
  private View favView;
  private View recordView;
  private View mistakeView;
  private View cacheView;
  private View progressView;

  /**
   * target is final so the anonymous listeners can capture it, which means they reference the
   * fragment until unbind removes them.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.mCateGoryTV = Utils.findRequiredViewAsType(source, R.id.categoryTV, "field 'mCateGoryTV'", TextView.class);
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'mUserNameTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'mPhoneTV'", TextView.class);
    target.mHeadCIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'mHeadCIV'", ImageView.class);
    // The description names only the method, since no field receives this view; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.feedbackLL, "method 'onViewClick'");
    feedbackView = view;
    // The debouncing listener discards taps that come too soon after a previous one, which helps
    // keep a quick double tap from reaching onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoLL, "method 'onViewClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.categoryLL, "method 'onViewClick'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutRL, "method 'onViewClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abilityLL, "method 'onViewClick'");
    abilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favLL, "method 'onViewClick'");
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordLL, "method 'onViewClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mistakeLL, "method 'onViewClick'");
    mistakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cacheLL, "method 'onViewClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progressLL, "method 'onViewClick'");
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Marks the binding as cleared before touching any field, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are nulled on the fragment; the ten row views were never stored
    // there.
    target.mCateGoryTV = null;
    target.mUserNameTV = null;
    target.mPhoneTV = null;
    target.mHeadCIV = null;

    // Each row loses its listener, and with it the captured fragment reference, before its field
    // here is cleared.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    abilityView.setOnClickListener(null);
    abilityView = null;
    favView.setOnClickListener(null);
    favView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    mistakeView.setOnClickListener(null);
    mistakeView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    progressView.setOnClickListener(null);
    progressView = null;
  }
}
