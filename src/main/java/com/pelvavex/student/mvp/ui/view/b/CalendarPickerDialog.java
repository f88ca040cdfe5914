/*
 * Shows a dialog pinned to the bottom of the screen with a Gregorian/lunar calendar view, and
 * writes the confirmed date into a target EditText. onCreate inflates the layout, sizes the window
 * and routes both the cancel and confirm labels to onClick. Confirm writes only when
 * setTargetEditText was called beforehand. The EditText's tag carries the last confirmed Calendar,
 * so restoreDate can reopen the view on that date once onCreate has run.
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

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;

import java.util.Calendar;

public class CalendarPickerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private GregorianLunarCalendarView calendarView;
    private TextView cancelView;
    private TextView confirmView;
    private EditText targetEditText;

    public CalendarPickerDialog(Context context) {
        super(context, R.style.share_ad_dialog_WindowStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_dialog);
        setupWindow();
        calendarView = (GregorianLunarCalendarView) findViewById(R.id.calendar_view);
        cancelView = (TextView) findViewById(R.id.cancelTV);
        confirmView = (TextView) findViewById(R.id.confirmTV);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setTargetEditText(EditText targetEditText){
        this.targetEditText = targetEditText;
    }

    /**
     * Re-initialises the calendar view from the Calendar stored in the target's tag by an earlier
     * confirm. It dereferences both targetEditText and calendarView, so setTargetEditText and
     * onCreate must both have run first.
     */
    public void restoreDate(){
        Calendar tag = (Calendar) targetEditText.getTag();
        calendarView.init(tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTV:
                dismiss();
                break;
            case R.id.confirmTV:
                // The selection is read before the null check, so a confirm with no target still
                // closes the dialog and writes nothing.
                Calendar calendar = calendarView.getCalendarData().getCalendar();
                if(targetEditText!=null){
                    String date = DateUtils.formatDay(calendar.getTime());
                    // The Calendar goes into the tag next to the formatted text, so restoreDate
                    // gets back the exact date without parsing the text.
                    targetEditText.setTag(calendar);
                    targetEditText.setText(date);
                }
                dismiss();
                break;
        }
    }

    private void goPrevious(){
        calendarView.toGregorianMode();
    }

    private void goNext(){
        calendarView.toLunarMode();
    }

    /**
     * Stretches the window to full width, lets its height follow the content, pins it to the
     * bottom of the screen and applies the style's enter and exit animations.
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

    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5dp at density 1.5 gives 7.5 +
     * 0.5 = 8.0, stored as 8.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
