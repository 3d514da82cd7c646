package com.lanneno.xulin.livevideo.module.utils;

import android.content.Context;

/**
 * dp to pixels for the current screen density.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DateUtils.dp2px(context, dp);
    }
}
