// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder): collects a time picker's
// listeners, wheels, colours and dialog mode and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final PickerOptions mPickerOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mPickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    /** Year, month, day, hours, minutes, seconds: which wheels to show. */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /** Shows the picker in a Dialog (TimePickerView.getDialog) instead of over the activity. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    /** Kept for the caller; the platform wheels used here always show three rows. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Kept for the caller; the platform wheels used here have fixed row spacing. */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    /** Kept for the caller; the platform wheels used here fade their outer rows themselves. */
    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
