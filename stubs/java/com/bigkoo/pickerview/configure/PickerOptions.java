// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): the settings a builder
// collects and hands to the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    /** Year, month, day, hours, minutes, seconds: which wheels the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public boolean isDialog;
}
