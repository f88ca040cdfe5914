/*
 * Owns at most one exam-point dialog for an activity: showDialog cancels any dialog that is still
 * showing, then inflates and shows a fresh one that closes on an outside touch. dismissDialog
 * cancels the current dialog if it is showing and always drops the reference.
 */
package com.pelvavex.student.mvp.ui.view.b;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavex.student.R;

public class ExamPointDialog {
    private android.app.Dialog dialog;
    private Activity activity;

    public ExamPointDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        dismissDialog();
        dialog = new Dialog(activity, R.style.share_ad_dialog_WindowStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_exam_point, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // The reference is cleared even when the dialog was not showing, so a later call finds
        // nothing to cancel.
        dialog = null;
    }
}
