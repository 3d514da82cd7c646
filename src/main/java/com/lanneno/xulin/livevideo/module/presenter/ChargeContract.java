/*
 * Adds ten Context-taking operations to RxPresenter: showing tabs by id, reloading, an empty
 * state, showing and dismissing a dialog, a toast, creating an order, opening a link and closing
 * the page.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface ChargeContract extends RxPresenter {
    void showTab(Context context, int tabId);

    void reload(Context context);

    void showTabAt(Context context, int tabId);

    void showEmptyState(Context context);

    void showDialog(Context context);
    void dismissDialog(Context context);

    void showToast(Context context);

    void createHuaWeiOrder(Context context);

    void openLink(Context context);

    void closePage(Context context);
}
