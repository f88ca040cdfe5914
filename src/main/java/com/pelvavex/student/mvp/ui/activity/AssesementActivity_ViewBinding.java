/*
 * Connects AssesementActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches a given root. Each field is assigned from the view with the matching id, with a type
 * check where the field is narrower than View. unbind nulls all of them and may run only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.RoundProgressBar;

public class AssesementActivity_ViewBinding implements Unbinder {
  private AssesementActivity target;

  @UiThread
  public AssesementActivity_ViewBinding(AssesementActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssesementActivity_ViewBinding(AssesementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout mismatch fails here at bind time.
    target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundPB, "field 'mRoundProgressBar'", RoundProgressBar.class);
    target.mDampView = Utils.findRequiredViewAsType(source, R.id.dampView, "field 'mDampView'", NestedScrollView.class);
    target.mUserbgIV = Utils.findRequiredViewAsType(source, R.id.userbgIV, "field 'mUserbgIV'", ImageView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.radarRC, "field 'mChart'", RadarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.gradeLC, "field 'mLineChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These two fields are plain View, so they are looked up without a type check.
    target.mHistoryLL = Utils.findRequiredView(source, R.id.historyLL, "field 'mHistoryLL'");
    target.mBottomLL = Utils.findRequiredView(source, R.id.bottomLL, "field 'mBottomLL'");
    target.mCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.createTimeTV, "field 'mCreateTimeTV'", TextView.class);
    target.mExamTV = Utils.findRequiredViewAsType(source, R.id.examTV, "field 'mExamTV'", TextView.class);
    target.mRateTV = Utils.findRequiredViewAsType(source, R.id.rateTV, "field 'mRateTV'", TextView.class);
    target.mDoneNumTV = Utils.findRequiredViewAsType(source, R.id.doneNumTV, "field 'mDoneNumTV'", TextView.class);
    target.mErrorNumTV = Utils.findRequiredViewAsType(source, R.id.errorNumTV, "field 'mErrorNumTV'", TextView.class);
    target.mAvgTimeTV = Utils.findRequiredViewAsType(source, R.id.avgTimeTV, "field 'mAvgTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssesementActivity target = this.target;
    // A second unbind fails at once instead of running against a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer holds the activity.
    this.target = null;

    target.mRoundProgressBar = null;
    target.mDampView = null;
    target.mUserbgIV = null;
    target.mChart = null;
    target.mLineChart = null;
    target.mRecyclerView = null;
    target.mHistoryLL = null;
    target.mBottomLL = null;
    target.mCreateTimeTV = null;
    target.mExamTV = null;
    target.mRateTV = null;
    target.mDoneNumTV = null;
    target.mErrorNumTV = null;
    target.mAvgTimeTV = null;
  }
}
