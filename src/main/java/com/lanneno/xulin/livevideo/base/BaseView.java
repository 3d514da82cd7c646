/*
 * Defines what a screen offers its presenter: error display, a loading indicator, a network check
 * and lifecycle-bound Rx streams.
 */
package com.lanneno.xulin.livevideo.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {

    void showError(String msg);

    void showLoading();

    void hideLoading();

    boolean isNetworkAvailable();

    <T> LifecycleTransformer<T> bindToLife();
}
