// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library.view): a one-column picker of strings, written from the app's callers.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling column of strings on the platform picker. The shown strings are set with
 * {@link #refreshByNewDisplayedValues(String[])}; {@link #getContentByCurrValue()} gives the one
 * in the middle.
 */
public class NumberPickerView extends NumberPicker {

    /**
     * Built on the platform NumberPicker here, so listeners are
     * NumberPicker.OnValueChangeListener; the library's NumberPickerView is its own View, with its
     * own OnValueChangeListener taking a NumberPickerView.
     */
    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Shows the given strings, in order, and selects the first. An empty array clears the column.
     */
    public void refreshByNewDisplayedValues(String[] display) {
        setDisplayedValues(null);
        setMinValue(0);
        setValue(0);
        setMaxValue(display == null || display.length == 0 ? 0 : display.length - 1);
        setDisplayedValues(display == null || display.length == 0 ? null : display);
        setValue(0);
    }

    /**
     * The string now selected, or null when no strings are shown.
     */
    public String getContentByCurrValue() {
        String[] display = getDisplayedValues();
        if (display == null) {
            return null;
        }
        int index = getValue() - getMinValue();
        return index >= 0 && index < display.length ? display[index] : null;
    }
}
