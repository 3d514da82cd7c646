package com.lanneno.xulin.livevideo.component;

import com.lanneno.xulin.livevideo.module.activity.me.WithdrawalsRecordActivity;

/**
 * Fills a WithdrawalsRecordActivity's injected fields on the instance passed in.
 */
public interface WithdrawalsRecordActivityInjector {
    void inject(WithdrawalsRecordActivity withdrawalsRecordActivity);

}
