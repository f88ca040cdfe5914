/*
 * Shows the inflated exam-point layout in a full-width dialog that closes on outside touch,
 * keeping at most one instance alive.
 */
package com.pelvavex.student.mvp.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavex.student.R;

public class ExamPointDialog {

	private Activity mActivity;
	private Dialog dialog;
	public ExamPointDialog(Activity activity){
		this.mActivity = activity;
	}
	
	public void showDialog(){
		// Closes any earlier dialog first so repeated calls never stack windows.
		hideDialog();
		dialog = new Dialog(mActivity,R.style.share_ad_dialog_WindowStyle);
		View v = mActivity.getLayoutInflater().inflate(R.layout.dialog_exam_point, null);
		dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	public void hideDialog(){
		if(dialog != null && dialog.isShowing()){
			dialog.cancel();
		}
		// Cleared even when not showing, so the next show builds a fresh dialog.
		dialog = null;
	}
}
