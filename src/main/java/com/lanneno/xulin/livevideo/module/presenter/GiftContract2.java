/*
 * Adds two Context-taking operations to RxPresenter: showing a login prompt and showing sign-out.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface GiftContract2 extends RxPresenter {
    void showLoginPrompt(Context context);
    void showSignOut(Context context);
}
