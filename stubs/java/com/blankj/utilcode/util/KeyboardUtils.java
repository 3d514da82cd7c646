// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.KeyboardUtils): shows or hides the soft keyboard
// for an activity's focused view.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showSoftInput(Activity activity) {
        View view = focusedView(activity);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Activity activity) {
        imm(activity).hideSoftInputFromWindow(focusedView(activity).getWindowToken(), 0);
    }

    private static View focusedView(Activity activity) {
        View view = activity.getCurrentFocus();
        return view != null ? view : activity.getWindow().getDecorView();
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
