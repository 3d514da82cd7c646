// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ScreenUtils): the screen's width in pixels.
package com.blankj.utilcode.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
