/*
 * Finds the buy and sign-up text views, the title bar and the result panel of a
 * ModelCompetitionActivity by id, stores them in its fields, and sends clicks on the two text
 * views to onClick through debouncing listeners. The two clickable views are also held here so
 * unbind can remove their listeners. Unbind clears the activity's fields and throws if it is
 * called a second time.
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

public class ModelCompetitionActivity_ViewBinding implements Unbinder {
  private ModelCompetitionActivity target;

  private View buyView;

  private View applyView;

  @UiThread
  public ModelCompetitionActivity_ViewBinding(ModelCompetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelCompetitionActivity_ViewBinding(final ModelCompetitionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buyTV, "field 'mBuyTV' and method 'onClick'");
    target.mBuyTV = Utils.castView(view, R.id.buyTV, "field 'mBuyTV'", TextView.class);
    buyView = view;
    // Both listeners call the same onClick, which tells buy from sign-up by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyTV, "field 'mReserveTV' and method 'onClick'");
    target.mReserveTV = Utils.castView(view, R.id.applyTV, "field 'mReserveTV'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No click listener is set here; the title bar's clicks go to the listener that initData sets.
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mResultInfoLayout = Utils.findRequiredViewAsType(source, R.id.resultRIL, "field 'mResultInfoLayout'", ResultInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelCompetitionActivity target = this.target;
    // The first unbind set target to null, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyTV = null;
    target.mReserveTV = null;
    target.mCommonTitleBar = null;
    target.mResultInfoLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
