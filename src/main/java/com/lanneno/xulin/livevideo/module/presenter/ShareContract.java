/*
 * Declares no operations of its own beyond those of RxPresenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface ShareContract extends RxPresenter {
}
