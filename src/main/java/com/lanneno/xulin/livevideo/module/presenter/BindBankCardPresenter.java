package com.lanneno.xulin.livevideo.module.presenter;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Adds nothing to RxPresenter; only the shared subscription methods apply.
 */
public interface BindBankCardPresenter extends RxPresenter {

}
