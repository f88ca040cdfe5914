/*
 * Shows a dialog pinned to the bottom of the screen with a single scrolling picker of strings, and
 * copies the chosen string into a target EditText on confirm. The list comes from the constructor,
 * or from the leave_time string array when that is null, and is loaded into the picker in
 * onCreate. Cancel only dismisses; confirm writes only when setTargetEditText was called first.
 */
package com.pelvavex.student.mvp.ui.view.b;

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
    private Context context;
    private NumberPickerView picker;
    private TextView cancelView;
    private TextView confirmView;
    private EditText targetEditText;
    /**
     * Only null selects the fallback array; an empty array is passed to the picker as it is.
     */
    private String[] items;

    public TimePickerDialog(Context context, String[] items) {
        super(context, R.style.share_ad_dialog_WindowStyle);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_picker_dialog);
        setupWindow();
        picker = (NumberPickerView) findViewById(R.id.picker);
        cancelView = (TextView) findViewById(R.id.cancelTV);
        confirmView = (TextView) findViewById(R.id.confirmTV);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // fall back to the default leave-time entries when no items were given
        if (items == null) {
            String[] timeArray = context.getResources().getStringArray(R.array.leave_time);
            picker.refreshByNewDisplayedValues(timeArray);
        } else {
            picker.refreshByNewDisplayedValues(items);
        }
    }

    public void setTargetEditText(EditText targetEditText) {
        this.targetEditText = targetEditText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.confirmTV:
                if (targetEditText != null) {
                    // Unlike the calendar dialog, no tag is stored, so the choice survives only as
                    // the text placed in the EditText.
                    String time = picker.getContentByCurrValue();
                    targetEditText.setText(time);
                }
                dismiss();
                break;
        }
    }

    /**
     * Same window setup as the calendar dialog: full width, height that follows the content,
     * pinned to the bottom and animated with the shared style.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.share_ad_dialog_animstyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }
}
