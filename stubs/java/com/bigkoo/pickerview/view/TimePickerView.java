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
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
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
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateWheels();
    }

    private void onWheelChanged(int field, int value) {
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the newly chosen month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(field, value);
        }
        updateWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
        }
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
        if (mPickerOptions.timeSelectListener != null) {
            Date date = calendar.getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, confirm);
        }
    }
}
