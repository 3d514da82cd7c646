package com.lanneno.xulin.livevideo.module.presenter;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Function: 关于我们
 */
public interface AboutUsPresenter extends RxPresenter {

}
