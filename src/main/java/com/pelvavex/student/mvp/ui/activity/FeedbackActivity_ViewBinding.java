/*
 * Butter Knife binding for FeedbackActivity that looks up its four view fields in the layout and
 * routes clicks on the submit button to onClick. unbind nulls the fields and detaches the
 * listener, and it may run only once per binding.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View sureBTNView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so all views of the inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mResultInfoLayout = Utils.findRequiredViewAsType(source, R.id.resultRIL, "field 'mResultInfoLayout'", ResultInfoLayout.class);
    target.mContentTET = Utils.findRequiredViewAsType(source, R.id.contentTET, "field 'mContentTET'", TextInputEditText.class);
    // The submit button is fetched as a plain View first because it serves both as a field and as
    // a click source, then cast for the field.
    view = Utils.findRequiredView(source, R.id.sureBTN, "field 'mSureBTN' and method 'onClick'");
    target.mSureBTN = Utils.castView(view, R.id.sureBTN, "field 'mSureBTN'", Button.class);
    sureBTNView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
    // twice in a row.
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
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mResultInfoLayout = null;
    target.mContentTET = null;
    target.mSureBTN = null;

    // The stored view reference lets the listener be detached after the target's fields have been
    // nulled.
    sureBTNView.setOnClickListener(null);
    sureBTNView = null;
  }
}
