// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for the year, month,
// day, hours, minutes and seconds that the builder's type turns on, starting at now; Confirm hands the date
// to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The year wheel always spans 1900 to 2100 and starts at the current date; the library uses
     * these years only by default and takes a range and a start date set on the builder instead.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateWheels();
    }

    private void onWheelChanged() {
        readWheels();
        updateWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
        }
    }

    /** Takes the wheels' values into the date, keeping the day inside the chosen month. */
    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                calendar.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? START_YEAR : field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.YEAR ? END_YEAR : field == Calendar.MONTH ? 12
                    : field == Calendar.DAY_OF_MONTH ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    : field == Calendar.HOUR_OF_DAY ? 23 : 59;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(calendar.get(field) + (field == Calendar.MONTH ? 1 : 0));
        }
    }

    @Override
    protected void returnData(View confirm) {
        readWheels();
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), confirm);
        }
    }
}
