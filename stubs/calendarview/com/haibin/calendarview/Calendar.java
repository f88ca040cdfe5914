// Stand-in for CalendarView (com.haibin.calendarview): one day of the month view, written from the app's callers.
package com.haibin.calendarview;

/**
 * A day shown by {@link CalendarView}. The month is 1-based; {@link #toString()} gives yyyyMMdd.
 */
public final class Calendar {

    private final int year;
    private final int month;
    private final int day;

    /**
     * Package-private here, with final fields; the library's Calendar has a public constructor,
     * setters, and lunar and scheme fields.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /**
     * 1 for January through 12 for December.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day as yyyyMMdd, for example "20240305".
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
