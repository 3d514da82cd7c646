package com.lanneno.xulin.livevideo.module.utils;

import android.content.Context;

/**
 * dp to pixels for the current screen density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
