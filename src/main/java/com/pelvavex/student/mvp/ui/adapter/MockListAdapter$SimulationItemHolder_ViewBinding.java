/*
 * Connects a simulation list row holder to its views. The constructor looks up the clickable
 * container and the name and status text views by id in the inflated row and stores them in the
 * holder, failing if any view is missing. unbind releases them and may be called only once.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class MockListAdapter$SimulationItemHolder_ViewBinding implements Unbinder {
  private MockListAdapter.SimulationItemHolder target;

  @UiThread
  public MockListAdapter$SimulationItemHolder_ViewBinding(MockListAdapter.SimulationItemHolder target,
      View source) {
    this.target = target;

    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockListAdapter.SimulationItemHolder target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.nameTV = null;
    target.statusTV = null;
  }
}
