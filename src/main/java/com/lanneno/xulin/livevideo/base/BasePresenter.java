/*
 * A presenter contract whose only step is attaching to an Android Context.
 */
package com.lanneno.xulin.livevideo.base;

import android.content.Context;

public interface BasePresenter {

    void attach(Context mContext);
}
