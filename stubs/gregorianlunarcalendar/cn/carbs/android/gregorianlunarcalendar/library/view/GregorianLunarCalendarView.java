// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library.view): a year/month/day date picker, written from the app's callers.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Three columns, year, month and day, that pick a Gregorian date between 1901 and 2099. The day
 * column follows the length of the chosen month. It starts on today. Lunar mode shows the same
 * Gregorian date.
 */
public class GregorianLunarCalendarView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private static final int YEAR_START = 1901;
    private static final int YEAR_END = 2099;

    private final NumberPickerView yearView;
    private final NumberPickerView monthView;
    private final NumberPickerView dayView;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearView = addColumn(context);
        monthView = addColumn(context);
        dayView = addColumn(context);
        String[] years = new String[YEAR_END - YEAR_START + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (YEAR_START + i) + "年";
        }
        yearView.refreshByNewDisplayedValues(years);
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        monthView.refreshByNewDisplayedValues(months);
        yearView.setOnValueChangedListener(this);
        monthView.setOnValueChangedListener(this);
        init(null);
    }

    private NumberPickerView addColumn(Context context) {
        NumberPickerView column = new NumberPickerView(context);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /**
     * Shows the given date, or today when it is null. A date outside 1901 to 2099 is moved to the
     * nearest end of that range.
     */
    public void init(Calendar calendar) {
        Calendar date = calendar == null ? Calendar.getInstance() : calendar;
        int year = Math.max(YEAR_START, Math.min(YEAR_END, date.get(Calendar.YEAR)));
        yearView.setValue(year - YEAR_START);
        monthView.setValue(date.get(Calendar.MONTH));
        refreshDays(date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The columns show the Gregorian date in both modes, so switching changes nothing shown.
     */
    public void toGregorianMode() {
    }

    /**
     * The columns show the Gregorian date in both modes, so switching changes nothing shown.
     */
    public void toLunarMode() {
    }

    public CalendarData getCalendarData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(YEAR_START + yearView.getValue(), monthView.getValue(), dayView.getValue() + 1);
        return new CalendarData(calendar);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        refreshDays(dayView.getValue() + 1);
    }

    /**
     * Fits the day column to the chosen month and selects the given day, cut to the month's length.
     */
    private void refreshDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(YEAR_START + yearView.getValue(), monthView.getValue(), 1);
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[length];
        for (int i = 0; i < length; i++) {
            days[i] = (i + 1) + "日";
        }
        dayView.refreshByNewDisplayedValues(days);
        dayView.setValue(Math.max(1, Math.min(length, day)) - 1);
    }

    /**
     * The chosen date.
     */
    public static class CalendarData {
        private final Calendar calendar;

        CalendarData(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * The chosen date at midnight, as a Gregorian calendar.
         */
        public Calendar getCalendar() {
            return calendar;
        }
    }
}
