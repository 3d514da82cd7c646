/*
 * Adds five Context-taking operations to RxPresenter covering a loading view, content display, an
 * error view and retrying the load.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface GuestContract extends RxPresenter {
    void showLoadingView(Context context);

    void hideLoadingView(Context context);

    void showContent(Context context);

    void showErrorView(Context context);

    void retryLoad(Context context);
}
