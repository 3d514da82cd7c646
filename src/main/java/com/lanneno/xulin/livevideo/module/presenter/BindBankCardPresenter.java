package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the bind-bank-card screen.
 */
public interface BindBankCardPresenter extends RxPresenter {
    void bindBankCard(Context context);
}
