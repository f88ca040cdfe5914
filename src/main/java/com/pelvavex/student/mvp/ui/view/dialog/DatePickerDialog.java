/*
 * Bottom-anchored dialog that lets the user pick a date on a Gregorian/lunar calendar view and
 * writes it into a bound EditText. The EditText doubles as storage: its tag holds the last chosen
 * Calendar, which initCalendar reads to preset the picker and which confirm writes back along with
 * the formatted text. Call setEditText, then show the dialog so onCreate builds the views, then
 * call initCalendar; cancel only dismisses.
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

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateFormatter;

import java.util.Calendar;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private GregorianLunarCalendarView mGLCView;
    private TextView mCancelTV;
    private TextView mConfirmTV;
	private EditText mEditText;

	public DatePickerDialog(Context context) {
        super(context, R.style.share_ad_dialog_WindowStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_dialog);
        // Window attributes are applied after setContentView so the dialog spans the full width
        // and docks at the bottom.
        initWindow();
        mGLCView = (GregorianLunarCalendarView) findViewById(R.id.calendar_view);
        mCancelTV = (TextView) findViewById(R.id.cancelTV);
        mConfirmTV = (TextView) findViewById(R.id.confirmTV);
        mCancelTV.setOnClickListener(this);
        mConfirmTV.setOnClickListener(this);
    }

	public void setEditText(EditText editText){
		this.mEditText=editText;
	}

	/**
	 * Needs onCreate to have run, since mGLCView is null before it, and a non-null EditText from
	 * setEditText whose tag holds a Calendar; otherwise the cast or calls throw.
	 */
	public void initCalendar(){
		Calendar calendar= (Calendar) mEditText.getTag();
		mGLCView.init(calendar);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.confirmTV:
                Calendar calendar = mGLCView.getCalendarData().getCalendar();
				// Without a bound EditText, confirm just closes and the chosen date is lost.
				if (mEditText!=null) {
					String time=DateFormatter.format(calendar.getTime());
					// Tag and text are updated together so a later initCalendar reopens at this
					// date.
					mEditText.setTag(calendar);
					mEditText.setText(time);
				}
                dismiss();
                break;
            default:
                break;
        }
    }

    private void toGregorianMode(){
        mGLCView.toGregorianMode();
    }

    private void toLunarMode(){
        mGLCView.toLunarMode();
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

    @SuppressWarnings("deprecation")
	private int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10.3 dp at density 2.0 gives 21.1, cast to
        // 21.
        return (int) (dipValue * scale + 0.5f);
    }
}
