// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): told the options
// picked when the options picker is confirmed (positions in its first, second and third lists).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
