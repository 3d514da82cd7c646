// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one wheel over a list of
// options; Confirm hands the chosen position to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected = newVal;
            if (mPickerOptions.optionsSelectChangeListener != null) {
                mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> optionsItems) {
        String[] names = new String[optionsItems.size()];
        for (int i = 0; i < names.length; i++) {
            // Each item is shown by String.valueOf, so through its toString; the library shows
            // getPickerViewText for items that implement IPickerViewData.
            names[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
        wheel.setWrapSelectorWheel(false);
        setSelectOptions(selected);
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        wheel.setValue(Math.min(option1, wheel.getMaxValue()));
    }

    @Override
    protected void returnData(View confirm) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, confirm);
        }
    }
}
