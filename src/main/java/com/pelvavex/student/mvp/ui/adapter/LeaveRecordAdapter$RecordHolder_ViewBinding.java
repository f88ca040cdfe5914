/*
 * Connects the nine text views of a leave-request row to the holder's fields and clears them
 * again. The constructor finds each view by id in the row and casts it to TextView, failing at
 * once if one is missing. unbind nulls all nine fields and then drops the target. A second unbind
 * throws because the target is already gone.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class LeaveRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind; unbind uses it to tell a first call from a
   * repeated one.
   */
  private LeaveRecordAdapter.RecordHolder target;

  @UiThread
  public LeaveRecordAdapter$RecordHolder_ViewBinding(LeaveRecordAdapter.RecordHolder target,
      View source) {
    this.target = target;

    // The quoted field name is the label used in the error raised when the view is missing or has
    // another type.
    target.mLeaveUserTV = Utils.findRequiredViewAsType(source, R.id.leaveUserTV, "field 'mLeaveUserTV'", TextView.class);
    target.mRequestTimeTV = Utils.findRequiredViewAsType(source, R.id.requestTimeTV, "field 'mRequestTimeTV'", TextView.class);
    target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.startTimeTV, "field 'mStartTimeTV'", TextView.class);
    target.mEndTimeTV = Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'mEndTimeTV'", TextView.class);
    target.mDaysTV = Utils.findRequiredViewAsType(source, R.id.daysTV, "field 'mDaysTV'", TextView.class);
    target.mReasonTV = Utils.findRequiredViewAsType(source, R.id.reasonTV, "field 'mReasonTV'", TextView.class);
    target.mApproverTV = Utils.findRequiredViewAsType(source, R.id.approverTV, "field 'mApproverTV'", TextView.class);
    target.mApproveTimeTV = Utils.findRequiredViewAsType(source, R.id.approveTimeTV, "field 'mApproveTimeTV'", TextView.class);
    target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'mStatusTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeaveUserTV = null;
    target.mRequestTimeTV = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
    target.mDaysTV = null;
    target.mReasonTV = null;
    target.mApproverTV = null;
    target.mApproveTimeTV = null;
    target.mStatusTV = null;
  }
}
