/*
 * Bottom-anchored dialog with a single scrolling picker of text values that, on confirm, copies
 * the selected value's text into a bound EditText. The values come from the constructor array, or
 * from the leave_time string-array resource when that array is null. They are loaded in onCreate,
 * so the picker only exists once the dialog has been shown. Unlike the date dialog, nothing is
 * stored in the EditText's tag, so reopening does not preselect the last choice.
 */
package com.pelvavex.student.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.view.NumberPickerView;

import com.pelvavex.student.R;

public class TimePickerDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
	private String[] mDisplay;
	private NumberPickerView mPicker;
	private TextView mCancelTV;
	private TextView mConfirmTV;
	private EditText mEditText;

	public TimePickerDialog(Context context, String[] display) {
        super(context, R.style.share_ad_dialog_WindowStyle);
		mContext = context;
		mDisplay = display;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_picker_dialog);
        // Window setup follows setContentView so the dialog fills the width and docks at the
        // bottom.
        initWindow();
		mPicker = (NumberPickerView) findViewById(R.id.picker);
        mCancelTV = (TextView) findViewById(R.id.cancelTV);
        mConfirmTV = (TextView) findViewById(R.id.confirmTV);
        mCancelTV.setOnClickListener(this);
        mConfirmTV.setOnClickListener(this);
		// A null array falls back to the resource list; an array that is passed in replaces it
		// entirely.
		if (mDisplay==null) {
			String[] display = mContext.getResources().getStringArray(R.array.leave_time);
			mPicker.refreshByNewDisplayedValues(display);
		}else {
			mPicker.refreshByNewDisplayedValues(mDisplay);
		}
    }

	/**
	 * Optional; without it, confirm only dismisses.
	 */
	public void setEditText(EditText editText){
		this.mEditText=editText;
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.confirmTV:
				if (mEditText!=null) {
					// Reads the displayed string rather than an index, so the EditText gets the
					// exact label shown.
					String content=mPicker.getContentByCurrValue();
					mEditText.setText(content);
				}
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initWindow(){
        final Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.share_ad_dialog_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }
}
