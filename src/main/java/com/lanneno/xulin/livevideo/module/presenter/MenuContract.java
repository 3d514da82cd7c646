/*
 * Adds six Context-taking operations to RxPresenter, each opening one destination: profile,
 * wallet, followers, settings, share and report.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface MenuContract extends RxPresenter {
    void openProfile(Context context);
    void openWallet(Context context);
    void openFollowers(Context context);
    void openSettings(Context context);
    void openShare(Context context);
    void openReport(Context context);
}
