// Stand-in for CalendarView (com.haibin.calendarview): a month view of days with selection and month switching, written from the app's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one month as a week bar and six rows of days, Sunday first. A tap selects a day; a
 * horizontal fling moves to the next or previous month and keeps the same day number there,
 * cut to the length of the shorter month. Each change of the selected day is reported to both
 * listeners; a change of the shown year is reported through {@link OnDateChangeListener#onYearChange}.
 * No day is reported until the user selects one or switches the month.
 */
public class CalendarView extends View {

    /**
     * Fixed here to Chinese names, Sunday first; the library's week bar can also start on Monday
     * or Saturday, or be replaced by a custom one.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    private static final int COLOR_TODAY = Color.parseColor("#2F7BFF");
    private static final int COLOR_SELECTED = Color.parseColor("#619FFF");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float density;

    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;

    private OnDateChangeListener dateChangeListener;
    private OnDateSelectedListener dateSelectedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectedPaint.setColor(COLOR_SELECTED);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day, true);
                    performClick();
                }
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) <= Math.abs(dy) || Math.abs(dx) < 40 * density) {
                    return false;
                }
                // A fling here switches the month at once, with no paging animation; the library
                // moves between months by swiping a ViewPager of month pages.
                switchMonth(dx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    /**
     * Today's year.
     */
    public int getCurYear() {
        return today.getYear();
    }

    /**
     * Today's month, 1 to 12.
     */
    public int getCurMonth() {
        return today.getMonth();
    }

    private void switchMonth(int step) {
        int month = shownMonth + step;
        int year = shownYear;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        int day = Math.min(selected.getDay(), daysInMonth(year, month));
        select(new Calendar(year, month, day), false);
    }

    private void select(Calendar day, boolean isClick) {
        int oldYear = shownYear;
        selected = day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        invalidate();
        if (dateChangeListener != null) {
            dateChangeListener.onDateChange(day);
            if (oldYear != shownYear) {
                dateChangeListener.onYearChange(shownYear);
            }
        }
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day, isClick);
        }
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Column of the first day of the shown month, 0 for Sunday.
     */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private float weekBarHeight() {
        return 36 * density;
    }

    private float rowHeight() {
        return 46 * density;
    }

    private Calendar dayAt(float x, float y) {
        float top = weekBarHeight();
        if (y < top || getWidth() == 0) {
            return null;
        }
        int row = (int) ((y - top) / rowHeight());
        int column = (int) (x / (getWidth() / 7f));
        if (row >= ROWS || column < 0 || column > 6) {
            return null;
        }
        int day = row * 7 + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth(shownYear, shownMonth)) {
            return null;
        }
        return new Calendar(shownYear, shownMonth, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight() + ROWS * rowHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(COLOR_WEEK);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), weekBarHeight() / 2 - textOffset, textPaint);
        }
        int first = firstColumn();
        int days = daysInMonth(shownYear, shownMonth);
        float radius = Math.min(cellWidth, rowHeight()) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cellWidth * (index % 7 + 0.5f);
            float cy = weekBarHeight() + rowHeight() * (index / 7 + 0.5f);
            Calendar cell = new Calendar(shownYear, shownMonth, day);
            if (cell.equals(selected)) {
                canvas.drawCircle(cx, cy, radius, selectedPaint);
                textPaint.setColor(Color.WHITE);
            } else if (cell.equals(today)) {
                textPaint.setColor(COLOR_TODAY);
            } else {
                textPaint.setColor(COLOR_TEXT);
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Told of each change of the selected day, and of a change of the shown year.
     */
    public interface OnDateChangeListener {
        void onDateChange(Calendar calendar);

        void onYearChange(int year);
    }

    /**
     * Told of each selected day; isClick is true for a tap and false for a month switch.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
